/*
 * Connects the transaction detail screen's fourteen views to its fields and its close control to
 * onViewClicked. bind resolves each view by id from the source with findRequiredView, which makes
 * every one of them mandatory in the layout. castView then assigns each view to the matching field
 * of the target, and the last lookup only attaches a debounced listener. unbind nulls the same
 * fourteen fields in the same order, so a field added to one method must also be added to the
 * other.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class CleanDetailActivity$$ViewBinder<T extends CleanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title uses the same numeric id as in the account-flow binder, so both layouts need a
    // view with that id.
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_enter_time, "field 'tvEnterTime'");
    target.tvEnterTime = finder.castView(view, R.id.tv_enter_time, "field 'tvEnterTime'");
    view = finder.findRequiredView(source, R.id.tv_flow, "field 'tvFlow'");
    target.tvFlow = finder.castView(view, R.id.tv_flow, "field 'tvFlow'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    // The commission title and amount are separate views; the activity changes only the title's
    // visibility and the amount's text.
    view = finder.findRequiredView(source, R.id.tv_commission_amount_title, "field 'tvCommissionAmountTitle'");
    target.tvCommissionAmountTitle = finder.castView(view, R.id.tv_commission_amount_title, "field 'tvCommissionAmountTitle'");
    view = finder.findRequiredView(source, R.id.tv_commission_amount, "field 'tvCommissionAmount'");
    target.tvCommissionAmount = finder.castView(view, R.id.tv_commission_amount, "field 'tvCommissionAmount'");
    // These two are RelativeLayout fields, so castView fails if the view at the id is of another
    // type.
    view = finder.findRequiredView(source, R.id.rl_retainage, "field 'rlRetainage'");
    target.rlRetainage = finder.castView(view, R.id.rl_retainage, "field 'rlRetainage'");
    view = finder.findRequiredView(source, R.id.tv_predict_time, "field 'tvPredictTime'");
    target.tvPredictTime = finder.castView(view, R.id.tv_predict_time, "field 'tvPredictTime'");
    view = finder.findRequiredView(source, R.id.rl_predict_time, "field 'rlPredictTime'");
    target.rlPredictTime = finder.castView(view, R.id.rl_predict_time, "field 'rlPredictTime'");
    // DebouncingOnClickListener ignores repeated taps in quick succession, so rapid taps finish
    // the screen only once.
    view = finder.findRequiredView(source, 2131296651, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only field references are released here; the click listener stays attached to its view.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvOrderTime = null;
    target.tvOrderNumber = null;
    target.tvCommodityName = null;
    target.tvEnterTime = null;
    target.tvFlow = null;
    target.tvOrderAmount = null;
    target.tvCommissionAmountTitle = null;
    target.tvCommissionAmount = null;
    target.rlRetainage = null;
    target.tvPredictTime = null;
    target.rlPredictTime = null;
  }
}
