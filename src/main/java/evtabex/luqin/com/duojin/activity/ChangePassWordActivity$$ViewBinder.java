/*
 * Connects the ChangePassWordActivity layout to the activity's fields and click handler. bind
 * looks up each required view in source and casts it into the matching field, and on four views it
 * installs a DebouncingOnClickListener that forwards the click to target.onClick. unbind nulls the
 * six view fields again but leaves the listeners on the views. bind must run before the activity
 * touches any of these fields.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class ChangePassWordActivity$$ViewBinder<T extends ChangePassWordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description string if the id is absent, so every view
        // listed here must exist in the layout that source holds.
        view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
        target.etCaptcha = finder.castView(view, R.id.et_captcha, "field 'etCaptcha'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClick'");
        target.tvLook = finder.castView(view, R.id.tv_look, "field 'tvLook'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view and tv_save get only a listener and no field, so unbind has nothing to clear
        // for them.
        view = finder.findRequiredView(source, 2131296651, "method 'onClick'");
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
        // Each field assigned in bind is reset here, in the same order.
        target.tvTitle = null;
        target.tvPhone = null;
        target.etCaptcha = null;
        target.etPwd = null;
        target.tvLook = null;
        target.tvSend = null;
    }
}
