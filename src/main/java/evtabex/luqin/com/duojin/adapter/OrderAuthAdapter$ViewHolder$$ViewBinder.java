/*
 * Connects OrderAuthAdapter.ViewHolder's twelve view fields to the views of an inflated order row,
 * and later releases them. ButterKnife.bind, called from the holder's constructor, reaches bind.
 * For each field, bind looks up the view by resource id through the Finder and casts it to the
 * field's type; unbind nulls the same fields.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import evtabex.luqin.com.duojin.R;

public class OrderAuthAdapter$ViewHolder$$ViewBinder<T extends OrderAuthAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is missing from the source layout, and names the
   * quoted field in its message. A layout lacking any of these twelve ids therefore fails at
   * binding rather than leaving a null field. castView converts the found View to the declared
   * ImageView or TextView type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_instalmentdetail, "field 'tvInstalmentdetail'");
    target.tvInstalmentdetail = finder.castView(view, R.id.tv_instalmentdetail, "field 'tvInstalmentdetail'");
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
   * Drops every reference set in bind, so the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.ivInstalment = null;
    target.tvBrand = null;
    target.tvQualitie = null;
    target.tvDetail = null;
    target.tvPrice = null;
    target.tvInstalmentdetail = null;
    target.tvChange = null;
    target.tvCancel = null;
    target.tvAmount = null;
    target.tvSale = null;
    target.ivSale = null;
  }
}
