/*
 * Binds EarnestMoneyDetailActivity's title, list and empty-state views into its fields. It gives
 * one view a debounced listener that calls the target's no-argument onClick, and unbind nulls the
 * three fields.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import evtabex.luqin.com.duojin.R;

public class EarnestMoneyDetailActivity$$ViewBinder<T extends evtabex.luqin.com.duojin.activity.EarnestMoneyDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, 2131296651, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // The clicked view is not passed on because the target's onClick takes no arguments, so
        // this listener can only trigger one action.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.lvList = null;
    target.rlEmpty = null;
  }
}
