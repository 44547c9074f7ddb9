/*
 * Binds ResetJxlPwdActivity's views. bind finds each required view by id in source, stores five of
 * them in fields, and gives tv_get, bt_submit and iv_back debouncing click listeners that all call
 * onViewClicked. unbind nulls those five fields.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class ResetJxlPwdActivity$$ViewBinder<T extends ResetJxlPwdActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.metCaptcha = finder.castView(finder.findRequiredView(source, R.id.met_captcha, "field 'metCaptcha'"), R.id.met_captcha, "field 'metCaptcha'");
    target.metPwd = finder.castView(finder.findRequiredView(source, R.id.met_pwd, "field 'metPwd'"), R.id.met_pwd, "field 'metPwd'");
    target.tvAgreement = finder.castView(finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'"), R.id.tv_agreement, "field 'tvAgreement'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // tv_get is looked up once and used both as the tvGet field and as a click target.
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = finder.castView(view, R.id.tv_get, "field 'tvGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_submit and iv_back are click-only, with no field; onViewClicked tells them apart by id.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.metCaptcha = null;
    target.metPwd = null;
    target.tvAgreement = null;
    target.tvTitle = null;
    target.tvGet = null;
  }
}
