/*
 * Wires the settlement account screen's layout views into SettlementAccountFragment's fields and
 * sends clicks on four of them to its single onViewClicked handler. bind looks up each id in
 * source with findRequiredView, which throws if the id is missing from the layout. It then casts
 * each view to its field's type, and for clickable views it installs a debounced listener that
 * passes the clicked view on, so the handler can branch on its id. unbind nulls the eight view
 * fields. The fragment calls bind from initView and unbind from onDestroyView.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

/**
 * T is bounded by the fragment type so the binder can assign its package-private view fields
 * directly.
 */
public class SettlementAccountFragment$$ViewBinder<T extends evtabex.luqin.com.duojin.certification.view.SettlementAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it before the following
    // cast or listener assignment.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_card_id, "field 'tvCardId'");
    target.tvCardId = finder.castView(view, R.id.tv_card_id, "field 'tvCardId'");
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this view.
    view = finder.findRequiredView(source, R.id.tv_account_opening_bank, "field 'tvAccountOpeningBank' and method 'onViewClicked'");
    target.tvAccountOpeningBank = finder.castView(view, R.id.tv_account_opening_bank, "field 'tvAccountOpeningBank'");
    // The debounced listener ignores further clicks until it re-enables itself on the main thread,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_bank_branch, "field 'etBankBranch'");
    target.etBankBranch = finder.castView(view, R.id.et_bank_branch, "field 'etBankBranch'");
    view = finder.findRequiredView(source, R.id.et_bank_card_number, "field 'etBankCardNumber'");
    target.etBankCardNumber = finder.castView(view, R.id.et_bank_card_number, "field 'etBankCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onViewClicked'");
    target.tvGetCaptcha = finder.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_cell_phone_number, "field 'etCellPhoneNumber'");
    target.etCellPhoneNumber = finder.castView(view, R.id.et_cell_phone_number, "field 'etCellPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.et_captcha, "field 'etCaptcha'");
    // tv_back and tv_next have no field; they are looked up only to attach the shared click
    // handler.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are cleared; the listeners set in bind are not removed
    // here.
    target.tvName = null;
    target.tvCardId = null;
    target.tvAccountOpeningBank = null;
    target.etBankBranch = null;
    target.etBankCardNumber = null;
    target.tvGetCaptcha = null;
    target.etCellPhoneNumber = null;
    target.etCaptcha = null;
  }
}
