/*
 * Binds the two views of a brand-group row into a BrandsAdapter.ViewHolder. bind finds each view
 * by id in the source and casts it to the field's type, and unbind clears both fields.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.view.NoScrollGridView;

public class BrandsAdapter$ViewHolder$$ViewBinder<T extends evtabex.luqin.com.duojin.adapter.BrandsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the row layout; the quoted field name only
    // labels that error.
    view = finder.findRequiredView(source, R.id.tv_brandname, "field 'tvBrandname'");
    target.tvBrandname = (TextView) finder.castView(view, R.id.tv_brandname, "field 'tvBrandname'");
    view = finder.findRequiredView(source, R.id.gv_brands, "field 'gvBrands'");
    target.gvBrands = (NoScrollGridView) finder.castView(view, R.id.gv_brands, "field 'gvBrands'");
  }

  @Override public void unbind(T target) {
    target.tvBrandname = null;
    target.gvBrands = null;
  }
}
