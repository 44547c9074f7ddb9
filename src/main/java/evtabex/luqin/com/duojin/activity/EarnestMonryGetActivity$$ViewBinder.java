/*
 * Connects the deposit-detail screen's views to the fields of EarnestMonryGetActivity. bind finds
 * each required view in source by id, casts it to the field's type and stores it on the target. It
 * then attaches a debouncing click listener to one more view; the listener calls the target's
 * no-argument onClick, so no view is passed along. unbind nulls the eleven fields bind stored and
 * leaves that listener in place.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class EarnestMonryGetActivity$$ViewBinder<T extends EarnestMonryGetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not present in source, so
    // the detail layout must provide every one of these views.
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_creat_date, "field 'tvCreatDate'");
    target.tvCreatDate = finder.castView(view, R.id.tv_creat_date, "field 'tvCreatDate'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // Both rows are stored so that parseJson can reveal one of them depending on the deposit type.
    view = finder.findRequiredView(source, R.id.rl_withdraw, "field 'rlWithdraw'");
    target.rlWithdraw = finder.castView(view, R.id.rl_withdraw, "field 'rlWithdraw'");
    view = finder.findRequiredView(source, R.id.rl_faxi, "field 'rlFaxi'");
    target.rlFaxi = finder.castView(view, R.id.rl_faxi, "field 'rlFaxi'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    // The only click binding on this screen; the view is not stored in a field.
    view = finder.findRequiredView(source, 2131296651, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOrderId = null;
    target.tvCreatDate = null;
    target.tvType = null;
    target.rlWithdraw = null;
    target.rlFaxi = null;
    target.tvBank = null;
    target.tvDate = null;
    target.tvOrder = null;
    target.tvRemark = null;
  }
}
