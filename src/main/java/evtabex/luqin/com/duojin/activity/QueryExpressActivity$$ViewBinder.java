/*
 * Binds the express-query screen: it stores the title TextView and the WebView in the activity's
 * fields. It routes debounced clicks on the back view to the activity's no-argument onClick, which
 * ignores which view was clicked. A missing id makes findRequiredView throw, and unbind nulls the
 * two fields but leaves the listener in place.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class QueryExpressActivity$$ViewBinder<T extends QueryExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.wv_view, "field 'wvView'");
    target.wvView = finder.castView(view, R.id.wv_view, "field 'wvView'");
    view = finder.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.wvView = null;
  }
}
