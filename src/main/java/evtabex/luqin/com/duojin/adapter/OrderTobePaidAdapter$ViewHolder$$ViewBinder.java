/*
 * Binds each view field of the pending-payment row holder to its view in an inflated row, and
 * clears those fields again. bind looks up each view by its R.id through the ButterKnife finder,
 * which requires the view to be present, then casts it to the field's type. unbind sets the same
 * fields back to null. The holder's constructor calls ButterKnife.bind(this, view), which is how
 * bind runs, so the fields can be used only after construction.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class OrderTobePaidAdapter$ViewHolder$$ViewBinder<T extends OrderTobePaidAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view by id under source and assigns it to the holder. The quoted
   * text names the field in the error raised when a required view is missing, so a layout lacking
   * any of these twelve ids fails here instead of leaving a null field.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    // castView converts the found view to the field's declared type, so the view class in the
    // layout must match that type.
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.iv_instalment, "field 'ivInstalment'");
    target.ivInstalment = finder.castView(view, R.id.iv_instalment, "field 'ivInstalment'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.tv_qualitie, "field 'tvQualitie'");
    target.tvQualitie = finder.castView(view, R.id.tv_qualitie, "field 'tvQualitie'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_exhibition, "field 'tvExhibition'");
    target.tvExhibition = finder.castView(view, R.id.tv_exhibition, "field 'tvExhibition'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    view = finder.findRequiredView(source, R.id.iv_sale, "field 'ivSale'");
    target.ivSale = finder.castView(view, R.id.iv_sale, "field 'ivSale'");
  }

  /**
   * Clears exactly the twelve fields set in bind. saleText is left alone because the holder
   * constructor sets it, not bind.
   */
  public void unbind(T target) {
    target.ivImg = null;
    target.ivInstalment = null;
    target.tvBrand = null;
    target.tvQualitie = null;
    target.tvDetail = null;
    target.tvPrice = null;
    target.tvExhibition = null;
    target.tvChange = null;
    target.tvCancel = null;
    target.tvAmount = null;
    target.tvSale = null;
    target.ivSale = null;
  }
}
