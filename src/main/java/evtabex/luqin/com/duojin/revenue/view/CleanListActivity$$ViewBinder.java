/*
 * Connects CleanListActivity to its layout. bind finds the title text, the list and the refresh
 * layout by id, casts each one and stores it in the activity's fields, then routes back-button
 * clicks to onViewClicked. unbind clears those three fields again.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evtabex.luqin.com.duojin.R;

public class CleanListActivity$$ViewBinder<T extends CleanListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = (ListView) finder.castView(view, R.id.lv_list, "field 'lvList'");
        view = finder.findRequiredView(source, R.id.srfl_refresh, "field 'srflRefresh'");
        target.srflRefresh = (SmartRefreshLayout) finder.castView(view, R.id.srfl_refresh, "field 'srflRefresh'");
        // The back button is looked up only to attach its listener and is kept in no field, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives right after one it just handled, so
        // a quick double tap closes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.lvList = null;
        target.srflRefresh = null;
    }
}
