/*
 * Connects WithdrawListActivity's title, empty-state, indicator and pager fields to views in its
 * layout, and sets a debounced click on the back view that calls onClick. unbind nulls those four
 * fields.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class WithdrawListActivity$$ViewBinder<T extends WithdrawListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.id_indicator, "field 'idIndicator'");
    target.idIndicator = finder.castView(view, R.id.id_indicator, "field 'idIndicator'");
    view = finder.findRequiredView(source, R.id.vp_revenue, "field 'vpRevenue'");
    target.vpRevenue = finder.castView(view, R.id.vp_revenue, "field 'vpRevenue'");
    // The back view is looked up only to attach the listener. No field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, 2131296651, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rlEmpty = null;
    target.idIndicator = null;
    target.vpRevenue = null;
  }
}
