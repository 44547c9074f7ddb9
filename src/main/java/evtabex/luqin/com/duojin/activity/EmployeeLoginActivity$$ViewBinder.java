/*
 * Wires the login screen's views to EmployeeLoginActivity. bind looks up each view by id in source
 * and stores it in the matching field of target. It attaches click listeners that all forward to
 * the single target.onClick(View), which tells the views apart by id. unbind clears the stored
 * fields afterwards.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class EmployeeLoginActivity$$ViewBinder<T extends evtabex.luqin.com.duojin.activity.EmployeeLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, so each listed id must exist
    // in the bound layout. The quoted string only names the field or method in that failure
    // message.
    view = finder.findRequiredView(source, R.id.top_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_userphone, "field 'etUserphone'");
    target.etUserphone = finder.castView(view, R.id.et_userphone, "field 'etUserphone'");
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.et_captcha, "field 'etCaptcha'");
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
    // top_back and tv_passwordlojin get only a click listener and no field, so the activity
    // reaches them only through onClick.
    view = finder.findRequiredView(source, R.id.top_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_passwordlojin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields are cleared here; the listeners set in bind are left on the views.
    target.tvTitle = null;
    target.etUserphone = null;
    target.etCaptcha = null;
    target.tvLogin = null;
    target.tvLook = null;
  }
}
