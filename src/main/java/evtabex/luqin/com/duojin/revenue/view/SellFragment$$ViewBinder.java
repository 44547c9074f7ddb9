/*
 * Connects a SellFragment to its inflated view. bind stores seven TextViews in the fragment's
 * fields. It also puts debounced click listeners on five views (two layouts, a tip icon, a tip
 * text and a card row), each forwarding to the fragment's onViewClicked, which dispatches on the
 * clicked view's id. unbind nulls the seven fields, so calling it from onDestroyView drops the
 * fragment's references to the old view hierarchy, while the listeners are left on the views.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class SellFragment$$ViewBinder<T extends SellFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is missing from source, so the fragment's layout must contain
    // all twelve ids used in bind.
    view = finder.findRequiredView(source, R.id.tv_credit_Instalment_total, "field 'tvCreditInstalmentTotal'");
    target.tvCreditInstalmentTotal = finder.castView(view, R.id.tv_credit_Instalment_total, "field 'tvCreditInstalmentTotal'");
    view = finder.findRequiredView(source, R.id.tv_credit_Income_total, "field 'tvCreditIncomeTotal'");
    target.tvCreditIncomeTotal = finder.castView(view, R.id.tv_credit_Income_total, "field 'tvCreditIncomeTotal'");
    view = finder.findRequiredView(source, R.id.tv_credit_wait_Instalment_total, "field 'tvCreditWaitInstalmentTotal'");
    target.tvCreditWaitInstalmentTotal = finder.castView(view, R.id.tv_credit_wait_Instalment_total, "field 'tvCreditWaitInstalmentTotal'");
    view = finder.findRequiredView(source, R.id.tv_credit_wait_Income_total, "field 'tvCreditWaitIncomeTotal'");
    target.tvCreditWaitIncomeTotal = finder.castView(view, R.id.tv_credit_wait_Income_total, "field 'tvCreditWaitIncomeTotal'");
    view = finder.findRequiredView(source, R.id.tv_credit_get_Instalment_total, "field 'tvCreditGetInstalmentTotal'");
    target.tvCreditGetInstalmentTotal = finder.castView(view, R.id.tv_credit_get_Instalment_total, "field 'tvCreditGetInstalmentTotal'");
    view = finder.findRequiredView(source, R.id.tv_credit_getIncome_total, "field 'tvCreditGetIncomeTotal'");
    target.tvCreditGetIncomeTotal = finder.castView(view, R.id.tv_credit_getIncome_total, "field 'tvCreditGetIncomeTotal'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.constraintLayout_1, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.constraintLayout2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tips_1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sell_tips, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_card, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the views keep their click listeners, and those
    // listeners still point at the fragment.
    target.tvCreditInstalmentTotal = null;
    target.tvCreditIncomeTotal = null;
    target.tvCreditWaitInstalmentTotal = null;
    target.tvCreditWaitIncomeTotal = null;
    target.tvCreditGetInstalmentTotal = null;
    target.tvCreditGetIncomeTotal = null;
    target.tvText = null;
  }
}
