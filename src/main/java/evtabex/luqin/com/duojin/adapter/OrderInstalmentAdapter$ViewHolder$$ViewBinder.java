/*
 * Binds the row views of an order list item to the fields of the adapter's ViewHolder, and
 * releases them again. bind looks up each required view by its resource id in the given source,
 * casts it to the field's type and stores it on the target. unbind clears the same fields, so bind
 * must run before the holder's views are used.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class OrderInstalmentAdapter$ViewHolder$$ViewBinder<T extends OrderInstalmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws if the id is absent from the source, so every
   * row layout the adapter inflates must contain all eleven ids. The quoted field name is only
   * used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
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
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.iv_join, "field 'ivjoin'");
    target.ivjoin = finder.castView(view, R.id.iv_join, "field 'ivjoin'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
  }

  /**
   * Nulls exactly the fields set in bind so the holder no longer keeps the row's views alive;
   * tvInstalmentdetail is not handled here because bind never sets it.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.ivInstalment = null;
    target.tvBrand = null;
    target.tvQualitie = null;
    target.tvDetail = null;
    target.tvPrice = null;
    target.tvChange = null;
    target.ivjoin = null;
    target.tvStatus = null;
    target.tvCancel = null;
    target.tvAmount = null;
  }
}
