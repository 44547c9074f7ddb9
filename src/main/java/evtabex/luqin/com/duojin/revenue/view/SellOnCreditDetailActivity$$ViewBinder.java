/*
 * Connects the detail screen's view fields to its inflated layout, looking up each view by
 * resource id and assigning it to the matching field on the target. The bind method runs one
 * lookup per field, casting to the field's declared type where needed. It also attaches click
 * listeners to the back and order views, and both route to the target's single onViewClicked
 * handler. The unbind method clears every bound field so the target no longer holds its views.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class SellOnCreditDetailActivity$$ViewBinder<T extends SellOnCreditDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it before the next
    // assignment.
    View view;
    // findRequiredView fails when the id is absent from the source layout, and the quoted
    // description names the field in that error. castView then converts the view to the field's
    // declared type, such as TextView or ImageView.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_bill_number, "field 'tvBillNumber'");
    target.tvBillNumber = finder.castView(view, R.id.tv_bill_number, "field 'tvBillNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = (View) finder.findRequiredView(source, R.id.tv_good_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'tvGoodPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
    view = (View) finder.findRequiredView(source, R.id.tv_principal, "field 'tvPrincipal'");
    target.tvPrincipal = finder.castView(view, R.id.tv_principal, "field 'tvPrincipal'");
    // view5 and view2 are declared as plain View, so the found view is assigned without a cast.
    view = (View) finder.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view5 = view;
    view = (View) finder.findRequiredView(source, R.id.tv_already_received, "field 'tvAlreadyReceived'");
    target.tvAlreadyReceived = finder.castView(view, R.id.tv_already_received, "field 'tvAlreadyReceived'");
    view = (View) finder.findRequiredView(source, R.id.tv_wait_profit, "field 'tvWaitProfit'");
    target.tvWaitProfit = finder.castView(view, R.id.tv_wait_profit, "field 'tvWaitProfit'");
    view = (View) finder.findRequiredView(source, R.id.tv_expected_earnings, "field 'tvExpectedEarnings'");
    target.tvExpectedEarnings = finder.castView(view, R.id.tv_expected_earnings, "field 'tvExpectedEarnings'");
    view = (View) finder.findRequiredView(source, R.id.tv_principal_2, "field 'tvPrincipal2'");
    target.tvPrincipal2 = finder.castView(view, R.id.tv_principal_2, "field 'tvPrincipal2'");
    view = (View) finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = (View) finder.findRequiredView(source, R.id.textView20, "field 'textView20'");
    target.textView20 = finder.castView(view, R.id.textView20, "field 'textView20'");
    view = (View) finder.findRequiredView(source, R.id.tv_status_text, "field 'tvStatusText'");
    target.tvStatusText = finder.castView(view, R.id.tv_status_text, "field 'tvStatusText'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The back button and the order button share one handler, and onViewClicked tells them apart
    // by view id.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener drops a click that follows too closely on an earlier debounced
    // click, so a rapid double tap cannot finish the screen or open the order page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, and the click listeners set in bind stay attached to their
    // views.
    target.tvTitle = null;
    target.tvBillNumber = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvGoodPrice = null;
    target.tvProfit = null;
    target.tvPrincipal = null;
    target.view5 = null;
    target.tvAlreadyReceived = null;
    target.tvWaitProfit = null;
    target.tvExpectedEarnings = null;
    target.tvPrincipal2 = null;
    target.view2 = null;
    target.textView20 = null;
    target.tvStatusText = null;
    target.tvPrice = null;
    target.rvList = null;
  }
}
