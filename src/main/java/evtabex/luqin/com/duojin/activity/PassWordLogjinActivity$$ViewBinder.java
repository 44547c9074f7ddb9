/*
 * Wires the password-login screen's views to its activity. bind looks up each view by id in the
 * source and stores five of them in the activity's fields. It gives five clickable views a
 * listener that forwards to the activity's single onClick(View), which dispatches on the view id.
 * findRequiredView throws if an id is absent, so the inflated layout must contain all seven ids.
 * unbind only nulls the five fields and leaves the listeners on the views.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class PassWordLogjinActivity$$ViewBinder<T extends PassWordLogjinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_userphone, "field 'etUserphone'");
    target.etUserphone = finder.castView(view, R.id.et_userphone, "field 'etUserphone'");
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.et_captcha, "field 'etCaptcha'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onClick'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted reset,
    // so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClick'");
    target.tvLook = finder.castView(view, R.id.tv_look, "field 'tvLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and forgot-password views have no field in the activity, so they only get listeners
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgetpassword, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etUserphone = null;
    target.etCaptcha = null;
    target.tvText = null;
    target.tvLogin = null;
    target.tvLook = null;
  }
}
