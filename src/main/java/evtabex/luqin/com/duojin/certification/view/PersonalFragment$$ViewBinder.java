/*
 * Binds a PersonalFragment's views from source. bind looks up each required view by id, casts it
 * into the matching field, and gives the captcha, front, back and next views a debouncing click
 * listener that forwards to onViewClicked. unbind nulls the eight view fields again.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holder reused for each view that needs both a field assignment or lookup and a click
    // listener.
    View view;
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etCardId = finder.castView(finder.findRequiredView(source, R.id.et_card_id, "field 'etCardId'"), R.id.et_card_id, "field 'etCardId'");
    target.ivFront = finder.castView(finder.findRequiredView(source, R.id.iv_front, "field 'ivFront'"), R.id.iv_front, "field 'ivFront'");
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.etWeChat = finder.castView(finder.findRequiredView(source, R.id.et_weChat, "field 'etWeChat'"), R.id.et_weChat, "field 'etWeChat'");
    // tv_get_captcha is looked up once and serves as both the tvGetCaptcha field and a click
    // target.
    view = finder.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onViewClicked'");
    target.tvGetCaptcha = finder.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'");
    // ButterKnife's debouncing listener ignores taps that arrive in quick succession, so a double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etCaptcha = finder.castView(finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'"), R.id.et_captcha, "field 'etCaptcha'");
    // tv_front, tv_back and tv_next only get listeners and have no field; onViewClicked tells all
    // four clickable views apart by id.
    view = finder.findRequiredView(source, R.id.tv_front, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etCardId = null;
    target.ivFront = null;
    target.ivBack = null;
    target.etWeChat = null;
    target.tvGetCaptcha = null;
    target.etPhone = null;
    target.etCaptcha = null;
  }
}
