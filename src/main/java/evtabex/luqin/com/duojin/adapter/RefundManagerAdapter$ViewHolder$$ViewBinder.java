/*
 * Binds the nine view fields of the refund row holder to views in an inflated row, and sets them
 * back to null on unbind. Each lookup goes through the ButterKnife finder, which requires the id
 * to exist and casts the view to the field's type. The holder's constructor calls
 * ButterKnife.bind(this, view), which runs bind, so its fields can be used only after that point.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class RefundManagerAdapter$ViewHolder$$ViewBinder<T extends RefundManagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in the row layout. Otherwise the finder raises an error naming the
   * quoted field, instead of leaving that field null.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_refund_type, "field 'tvRefundType'");
    target.tvRefundType = finder.castView(view, R.id.tv_refund_type, "field 'tvRefundType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_pro_icon, "field 'ivProIcon'");
    target.ivProIcon = finder.castView(view, R.id.iv_pro_icon, "field 'ivProIcon'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'");
    target.tvQuality = finder.castView(view, R.id.tv_quality, "field 'tvQuality'");
    view = finder.findRequiredView(source, R.id.tv_prodetail, "field 'tvProdetail'");
    target.tvProdetail = finder.castView(view, R.id.tv_prodetail, "field 'tvProdetail'");
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.iv_instalment, "field 'ivInstalment'");
    target.ivInstalment = finder.castView(view, R.id.iv_instalment, "field 'ivInstalment'");
  }

  /**
   * Clears exactly the nine fields assigned in bind.
   */
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvStatus = null;
    target.tvRefundType = null;
    target.tvPrice = null;
    target.ivProIcon = null;
    target.tvQuality = null;
    target.tvProdetail = null;
    target.tvProName = null;
    target.ivInstalment = null;
  }
}
