/*
 * Binds the pay page's views for ButterKnife. The required view with id ff becomes the activity's
 * ff field, and a tap on tv_back calls onViewClicked through a debouncing listener, which drops
 * rapid repeat taps. Unbinding clears only ff; the click listener stays on its view.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class ExhibitionAppPayWebActivity$$ViewBinder<T extends ExhibitionAppPayWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ff, "field 'ff'");
    target.ff = finder.castView(view, R.id.ff, "field 'ff'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ff = null;
  }
}
