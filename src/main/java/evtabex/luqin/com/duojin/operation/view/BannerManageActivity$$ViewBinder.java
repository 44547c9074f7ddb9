/*
 * Wires BannerManageActivity's title, pager and indicator fields to views in its layout, and makes
 * one view's click close the screen.
 */
package evtabex.luqin.com.duojin.operation.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.view.NoScrollViewPager;

public class BannerManageActivity$$ViewBinder<T extends BannerManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the layout lacks the id, naming the field in the message, and
        // castView then casts the view to the field's declared type.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, 2131297513, "field 'tvTitle'"), 2131297513, "field 'tvTitle'");
        target.vpView = finder.castView((View) finder.findRequiredView(source, R.id.vp_view, "field 'vpView'"), R.id.vp_view, "field 'vpView'");
        target.idIndicator = finder.castView((View) finder.findRequiredView(source, R.id.id_indicator, "field 'idIndicator'"), R.id.id_indicator, "field 'idIndicator'");
        ((View) finder.findRequiredView(source, 2131296651, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The debouncing listener collapses rapid repeat taps into a single call to
            // target.onClick.
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views; the click listener set
        // in bind is not removed.
        target.tvTitle = null;
        target.vpView = null;
        target.idIndicator = null;
    }
}
