/*
 * Connects RevenueManagerActivity to its layout. bind looks up six views by id into the target's
 * fields and puts click listeners on eight views, each forwarding to target.onClick(View), which
 * dispatches on the view id. The back image also calls the no-argument onClick after
 * onClick(View). unbind nulls the six stored fields and leaves every listener in place.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class RevenueManagerActivity$$ViewBinder<T extends RevenueManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_withdraw_number, "field 'tvWithdrawNumber'");
        target.tvWithdrawNumber = finder.castView(view, R.id.tv_withdraw_number, "field 'tvWithdrawNumber'");
        // tv_withdraw and rl_setting both get a field and a listener, because the activity changes
        // their visibility in initView and also handles their clicks.
        view = (View) finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
        target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_temporary_number, "field 'tvTemporaryNumber'");
        target.tvTemporaryNumber = finder.castView(view, R.id.tv_temporary_number, "field 'tvTemporaryNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_today_number, "field 'tvTodayNumber'");
        target.tvTodayNumber = finder.castView(view, R.id.tv_today_number, "field 'tvTodayNumber'");
        view = (View) finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
        target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both calls run on a single back tap. onClick(View) sees the id iv_back and calls finish,
        // and then onClick() calls finish as well.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick' and method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                target.onClick();
            }
        });
        // This view and the ones after it are looked up only to attach a listener and are not
        // stored, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.iv_approve, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_temporary, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_today, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_detalis, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_tixian, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvWithdrawNumber = null;
        target.tvWithdraw = null;
        target.tvTemporaryNumber = null;
        target.tvTodayNumber = null;
        target.rlSetting = null;
    }
}
