/*
 * Connects the views of the new-phone-number screen to the activity's fields and sends taps on
 * three of them to the activity's single onClick(View), which then branches on the view id. bind
 * must run before the activity reads any of these fields. unbind clears the four fields but leaves
 * the click listeners attached to their views.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class BindNewMobileActivity$$ViewBinder<T extends BindNewMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a renamed id shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The captcha view is the only one here that gets both a field and a click listener, because
    // the activity changes its text and clickability during the countdown.
    view = finder.findRequiredView(source, R.id.tv_captcha, "field 'tvCaptcha' and method 'onClick'");
    target.tvCaptcha = finder.castView(view, R.id.tv_captcha, "field 'tvCaptcha'");
    // The debouncing wrapper filters rapid repeat taps before they reach onClick, which helps
    // avoid duplicate code requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.et_captcha, "field 'etCaptcha'");
    // The back and next views get only listeners and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.cv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etPhone = null;
    target.tvCaptcha = null;
    target.etCaptcha = null;
  }
}
