/*
 * Binds the credit service page's title text view and frame layout to the activity's fields, and
 * attaches debounced click listeners to two more views. Both listeners forward the clicked view to
 * the same onViewClicked method, which tells them apart by id. unbind clears the two fields but
 * leaves the listeners on their views.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class SellOnCreditStateActivity$$ViewBinder<T extends SellOnCreditStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_view, "field 'flView'");
    target.flView = finder.castView(view, R.id.fl_view, "field 'flView'");
    view = finder.findRequiredView(source, 2131296651, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        // Passing the clicked view on lets the activity's switch on its id pick the right case.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_open, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        // Same handler as above; the view passed in carries the id that the activity switches on.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.flView = null;
  }
}
