/*
 * Binds the bank card screen's views to the fields of BankCardSetActivity and routes clicks on
 * five of them to its onClick(View). bind fills ten fields in turn, each looked up by layout id
 * and cast to the declared widget type. It attaches a debouncing listener to the lookdemo,
 * captcha, back, bank-selector and save views. unbind clears the same ten fields, so binding must
 * happen after the layout is set and before any field is read.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class BankCardSetActivity$$ViewBinder<T extends BankCardSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error quoting its description string if the id is not in
    // the current layout, so every id used here must exist in activity_bankcardset.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_realname, "field 'etRealname'");
    target.etRealname = finder.<EditText>castView(view, R.id.et_realname, "field 'etRealname'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.<EditText>castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.<TextView>castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.et_branch_name, "field 'etBranchName'");
    target.etBranchName = finder.<EditText>castView(view, R.id.et_branch_name, "field 'etBranchName'");
    view = finder.findRequiredView(source, R.id.et_bankaccount, "field 'etBankaccount'");
    target.etBankaccount = finder.<EditText>castView(view, R.id.et_bankaccount, "field 'etBankaccount'");
    // The description names both the field and the method because this view is stored and also
    // wired to onClick, while the cast keeps only the field part.
    view = finder.findRequiredView(source, R.id.tv_lookdemo, "field 'tvLookdemo' and method 'onClick'");
    target.tvLookdemo = finder.<TextView>castView(view, R.id.tv_lookdemo, "field 'tvLookdemo'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = finder.<TextView>castView(view, R.id.et_id_card, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.tv_captcha, "field 'tvCaptcha' and method 'onClick'");
    target.tvCaptcha = finder.<TextView>castView(view, R.id.tv_captcha, "field 'tvCaptcha'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
    target.etCaptcha = finder.<EditText>castView(view, R.id.et_captcha, "field 'etCaptcha'");
    // The back, bank-selector and save views are only wired to onClick and get no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_bank, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Unbinding clears the stored view fields but leaves the click listeners attached to the
    // views.
    target.tvTitle = null;
    target.etRealname = null;
    target.etPhone = null;
    target.tvBankName = null;
    target.etBranchName = null;
    target.etBankaccount = null;
    target.tvLookdemo = null;
    target.etIdCard = null;
    target.tvCaptcha = null;
    target.etCaptcha = null;
  }
}
