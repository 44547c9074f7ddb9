/*
 * Binds tvTitle and the FrameLayout ff on ApplyInfoActivity and forwards iv_back clicks, through a
 * debouncing listener, to onClick with the clicked view. ff is the container the activity later
 * hands to AgentWeb. unbind nulls both fields and leaves the listener in place.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class ApplyInfoActivity$$ViewBinder<T extends ApplyInfoActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ff, "field 'ff'");
    target.ff = finder.castView(view, R.id.ff, "field 'ff'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ff = null;
  }
}
