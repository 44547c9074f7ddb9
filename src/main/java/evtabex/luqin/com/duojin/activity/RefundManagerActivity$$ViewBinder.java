/*
 * Wires the refund-list screen's views into a RefundManagerActivity. bind looks up the list, the
 * swipe-refresh layout, the title text and the empty-state layout by resource id, casts each one
 * to its field type and assigns it, then routes taps on the back icon to the activity's onClick.
 * unbind clears those four fields again.
 */
package evtabex.luqin.com.duojin.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class RefundManagerActivity$$ViewBinder<T extends RefundManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string is passed to both the lookup and the cast, so a missing view or a
        // wrong view type can be reported against the field it was meant for.
        target.lvList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'"), R.id.lv_list, "field 'lvList'");
        target.srlRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'"), R.id.srl_refresh, "field 'srlRefresh'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'"), R.id.rl_empty, "field 'rlEmpty'");
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // Butter Knife's debouncing listener drops repeat taps that arrive before the first has
        // been handled, so a double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // These are exactly the fields that bind assigned, so after unbinding the activity holds
        // no reference to the layout's views.
        target.lvList = null;
        target.srlRefresh = null;
        target.tvTitle = null;
        target.rlEmpty = null;
    }
}
