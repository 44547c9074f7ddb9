package evtabex.luqin.com.duojin.platfrom.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

/**
 * Fills tvTitle and lvList by id, and routes iv_back and tv_bind taps to onClick with debouncing.
 */
public class BindPlatfromActivity$$ViewBinder<T extends BindPlatfromActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.lvList = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'lvList'"), R.id.lv_list, "field 'lvList'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_bind is only wired to onClick and is not stored in a field.
        view = finder.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.lvList = null;
    }
}
