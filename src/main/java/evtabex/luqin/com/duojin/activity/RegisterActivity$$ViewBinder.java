/*
 * Binds RegisterActivity's title text and the pager that holds the registration steps by resource
 * id. It sends back-icon taps to onClick, which steps the pager back one page or closes the
 * screen. unbind clears both fields again.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.view.NoScrollViewPager;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // The view with this id is cast to the project's NoScrollViewPager, so the layout must
        // declare that type for the cast to succeed.
        target.vpRegister = (NoScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_register, "field 'vpRegister'"), R.id.vp_register, "field 'vpRegister'");
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.vpRegister = null;
    }
}
