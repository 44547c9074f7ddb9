/*
 * Connects BindAccountActivity's fields to the views of its layout and routes clicks to its
 * onClick. bind looks up each view id in the source and casts it into the matching field. It then
 * sets debouncing click listeners on the bind button and on the back icon. unbind nulls the same
 * five fields again, so the activity no longer holds the views.
 */
package evtabex.luqin.com.duojin.platfrom.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class BindAccountActivity$$ViewBinder<T extends BindAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.etUseraccount = finder.castView(finder.findRequiredView(source, R.id.et_useraccount, "field 'etUseraccount'"), R.id.et_useraccount, "field 'etUseraccount'");
        target.etUserpwd = finder.castView(finder.findRequiredView(source, R.id.et_userpwd, "field 'etUserpwd'"), R.id.et_userpwd, "field 'etUserpwd'");
        
        target.rlPwd = finder.castView(finder.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd'"), R.id.rl_pwd, "field 'rlPwd'");
        // The bind button is both stored in tvBind and given a click listener, so one lookup
        // serves both.
        view = finder.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
        target.tvBind = finder.castView(view, R.id.tv_bind, "field 'tvBind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back icon has no field, because it only needs its click forwarded, and onClick turns
        // that click into finish.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.etUseraccount = null;
        target.etUserpwd = null;
        target.rlPwd = null;
        target.tvBind = null;
    }
}
