/*
 * Binds tvTitle and wvView on AgreementActivity and sends iv_back clicks to its parameterless
 * onClick, which ignores the clicked view. unbind clears only the two fields. findRequiredView
 * throws if the layout lacks any of the three ids.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.wv_view, "field 'wvView'");
    target.wvView = finder.castView(view, R.id.wv_view, "field 'wvView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.wvView = null;
  }
}
