/*
 * Binds SelectExpressActivity's title text and company list to the fields of the same names as
 * required views. It routes taps on the back icon through a debounced listener to the activity's
 * onClick, which takes no arguments, so the clicked view is dropped. unbind nulls the two fields
 * and leaves the listener in place.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class SelectExpressActivity$$ViewBinder<T extends evtabex.luqin.com.duojin.activity.SelectExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
      target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
    target.lvList = null;
  }
}
