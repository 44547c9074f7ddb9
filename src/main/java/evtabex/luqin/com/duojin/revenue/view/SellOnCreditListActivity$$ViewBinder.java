/*
 * Binds the credit bill list screen's views to the activity's fields: bind looks up the title text
 * view and the recycler view in the source and assigns them to the target, and puts a debounced
 * click listener on one more view that calls the target's onViewClicked.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class SellOnCreditListActivity$$ViewBinder<T extends SellOnCreditListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, 2131296651, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two field references are cleared; the click listener set in bind stays on its view.
    target.tvTitle = null;
    target.rvList = null;
  }
}
