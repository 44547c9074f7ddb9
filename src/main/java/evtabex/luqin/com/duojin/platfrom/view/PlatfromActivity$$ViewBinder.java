/*
 * Binds PlatfromActivity's title text, list view and return button by resource id. It also routes
 * taps on the return button to target.onClick().
 */
package evtabex.luqin.com.duojin.platfrom.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class PlatfromActivity$$ViewBinder<T extends PlatfromActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the quoted field description if the layout lacks this id,
        // so a renamed id fails at bind time rather than later.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.lvList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'"), R.id.lv_list, "field 'lvList'");
        View view1;
        view1 = (View) finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so onClick, and with it finish, runs once per burst.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are cleared; the click listener stays attached to the return button.
        target.tvTitle = null;
        target.lvList = null;
    }
}
