/*
 * Connects one row of the brand list to a SelectBrandActivity.ViewHolder: the row's group label
 * and its grid of brand logos are looked up as required views and stored in the holder, and unbind
 * clears both fields.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class SelectBrandActivity$ViewHolder$$ViewBinder<T extends evtabex.luqin.com.duojin.activity.SelectBrandActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_brandname, "field 'tvBrandname'");
      target.tvBrandname = finder.castView(view, R.id.tv_brandname, "field 'tvBrandname'");
    view = finder.findRequiredView(source, R.id.gv_brands, "field 'gvBrands'");
      target.gvBrands = finder.castView(view, R.id.gv_brands, "field 'gvBrands'");
  }

  @Override
  public void unbind(T target) {
    target.tvBrandname = null;
    target.gvBrands = null;
  }
}
