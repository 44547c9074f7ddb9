/*
 * Connects CloseDetailActivity to its layout. bind finds eight text views and the MyListView by
 * id, casts each one and assigns it to the matching activity field, then sends back-button clicks
 * to onViewClicked. Each id must exist in the bound view tree and each cast must match the view's
 * real type, since findRequiredView is ButterKnife's lookup for views that must be present. unbind
 * sets the same nine fields to null, while the click listener stays on the back view.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.view.MyListView;

public class CloseDetailActivity$$ViewBinder<T extends CloseDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each found view in turn before it is cast and stored.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_flow, "field 'tvFlow'");
        target.tvFlow = (TextView) finder.castView(view, R.id.tv_flow, "field 'tvFlow'");
        view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
        target.tvAccount = (TextView) finder.castView(view, R.id.tv_account, "field 'tvAccount'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // The commission title and amount are bound so showDetailData can reveal and fill them for
        // one order source.
        view = finder.findRequiredView(source, R.id.tv_commission_amount_title, "field 'tvCommissionAmountTitle'");
        target.tvCommissionAmountTitle = (TextView) finder.castView(view, R.id.tv_commission_amount_title, "field 'tvCommissionAmountTitle'");
        view = finder.findRequiredView(source, R.id.tv_commission_amount, "field 'tvCommissionAmount'");
        target.tvCommissionAmount = (TextView) finder.castView(view, R.id.tv_commission_amount, "field 'tvCommissionAmount'");
        view = finder.findRequiredView(source, R.id.mlv_list, "field 'mlvList'");
        target.mlvList = (MyListView) finder.castView(view, R.id.mlv_list, "field 'mlvList'");
        // iv_back is found only to attach its click handler; no field keeps it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Debouncing keeps a quick double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Clears every field bind assigned, so the activity stops holding the views through them.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvStatus = null;
        target.tvFlow = null;
        target.tvAccount = null;
        target.tvTime = null;
        target.tvCommissionAmountTitle = null;
        target.tvCommissionAmount = null;
        target.mlvList = null;
    }
}
