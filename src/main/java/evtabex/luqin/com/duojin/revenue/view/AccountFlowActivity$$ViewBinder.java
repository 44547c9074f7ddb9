/*
 * Binds the account-flow screen's views to its fields and connects its close control: bind looks
 * up each required view in the source, casts it into the matching field of the target, and
 * attaches a debounced click listener that calls onViewClicked. unbind clears the three view
 * fields so the target no longer holds them.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class AccountFlowActivity$$ViewBinder<T extends AccountFlowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, so every listed view must exist in the
    // layout.
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.srfl_refresh, "field 'srflRefresh'");
    target.srflRefresh = finder.castView(view, R.id.srfl_refresh, "field 'srflRefresh'");
    // This view is looked up only to attach the listener, so it gets no field and unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, 2131296651, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.lvList = null;
    target.srflRefresh = null;
  }
}
