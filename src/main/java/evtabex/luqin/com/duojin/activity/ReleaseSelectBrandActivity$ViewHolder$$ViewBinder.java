/*
 * Fills a brand row holder's name label and brand grid from the row view by id, and nulls both on
 * unbind. It runs through ButterKnife.bind(this, view) in the holder constructor, and a row layout
 * missing either id makes bind fail with the field description.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class ReleaseSelectBrandActivity$ViewHolder$$ViewBinder<T extends ReleaseSelectBrandActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_brandname, "field 'tvBrandname'");
    target.tvBrandname = finder.castView(view, R.id.tv_brandname, "field 'tvBrandname'");
    view = finder.findRequiredView(source, R.id.gv_brands, "field 'gvBrands'");
    target.gvBrands = finder.castView(view, R.id.gv_brands, "field 'gvBrands'");
  }

  @Override public void unbind(T target) {
    target.tvBrandname = null;
    target.gvBrands = null;
  }
}
