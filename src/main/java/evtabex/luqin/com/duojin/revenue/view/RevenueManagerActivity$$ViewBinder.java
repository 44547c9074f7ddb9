/*
 * Wires a RevenueManagerActivity to its inflated layout. bind looks up four views by id and stores
 * them in the activity's fields. It also attaches debounced click listeners to the "add" text and
 * the back icon, and both listeners call the activity's onViewClicked, which tells them apart by
 * view id. unbind clears the four fields so the activity stops holding those views, but the
 * listeners stay on the views.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class RevenueManagerActivity$$ViewBinder<T extends RevenueManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, so every id used here must
    // exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mi_indicator, "field 'miIndicator'");
    target.miIndicator = finder.castView(view, R.id.mi_indicator, "field 'miIndicator'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'vpView'");
    target.vpView = finder.castView(view, R.id.vp_view, "field 'vpView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvAdd = null;
    target.miIndicator = null;
    target.vpView = null;
  }
}
