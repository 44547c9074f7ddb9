/*
 * Connects the About screen's views to its activity. bind finds the title text and the icon by id
 * and stores them in the activity's fields, and it sends taps on the back button to onClick.
 * unbind clears both fields.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class AboutDuojinActivity$$ViewBinder<T extends AboutDuojinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    // The back button is looked up only to get a listener, so it has no field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivIcon = null;
  }
}
