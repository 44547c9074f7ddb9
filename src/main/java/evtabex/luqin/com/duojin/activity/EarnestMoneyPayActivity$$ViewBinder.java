/*
 * Binds EarnestMoneyPayActivity's title and price text views into its fields. It gives two views
 * debounced listeners that pass the clicked view to target.onClick, which tells them apart by id,
 * and unbind nulls both fields.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import evtabex.luqin.com.duojin.R;

public class EarnestMoneyPayActivity$$ViewBinder<T extends evtabex.luqin.com.duojin.activity.EarnestMoneyPayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // This view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131296651, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPrice = null;
  }
}
