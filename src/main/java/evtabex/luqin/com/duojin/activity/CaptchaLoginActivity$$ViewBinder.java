/*
 * Binds the SMS-login screen's views into the activity's fields and sends taps on five of them to
 * the activity's single onClick handler. bind looks up each required view in the source by id,
 * casts it into the matching field, and then attaches a debouncing listener where a click is
 * wanted. unbind clears the same six fields. tv_passwordlojin is wired for clicks only and has no
 * field, so there is nothing to clear for it.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class CaptchaLoginActivity$$ViewBinder<T extends CaptchaLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error ButterKnife raises when the id is absent
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.et_userphone, "field 'etUserphone'");
    target.etUserphone = finder.castView(view, R.id.et_userphone, "field 'etUserphone'");
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.et_captcha, "field 'etCaptcha'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // ButterKnife's debouncing listener ignores a tap that arrives while an earlier one is still
    // being dispatched, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onClick'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_captcha, "field 'tvCaptcha' and method 'onClick'");
    target.tvCaptcha = finder.castView(view, R.id.tv_captcha, "field 'tvCaptcha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_employeelogin, "field 'tvEmployeelogin' and method 'onClick'");
    target.tvEmployeelogin = finder.castView(view, R.id.tv_employeelogin, "field 'tvEmployeelogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // There is no field for this view, so only the click is bound.
    view = finder.findRequiredView(source, R.id.tv_passwordlojin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etUserphone = null;
    target.etCaptcha = null;
    target.tvLogin = null;
    target.tvText = null;
    target.tvCaptcha = null;
    target.tvEmployeelogin = null;
  }
}
