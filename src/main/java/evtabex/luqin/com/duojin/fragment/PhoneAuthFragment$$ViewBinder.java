/*
 * Binds the phone and code inputs and the agree and next text views into the fragment's fields.
 * Clicks on the agree, next and captcha views all go to the fragment's single onClick, which
 * dispatches on view id. The captcha view gets only a listener and no field. Every listener is a
 * DebouncingOnClickListener, which ignores clicks arriving in quick succession, so a double tap
 * does not run the handler twice.
 */
package evtabex.luqin.com.duojin.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class PhoneAuthFragment$$ViewBinder<T extends PhoneAuthFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_userphone, "field 'etUserphone'");
    target.etUserphone = finder.castView(view, R.id.et_userphone, "field 'etUserphone'");
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.et_captcha, "field 'etCaptcha'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_captcha, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.etUserphone = null;
    target.etCaptcha = null;
    target.tvAgree = null;
    target.tvNext = null;
  }
}
