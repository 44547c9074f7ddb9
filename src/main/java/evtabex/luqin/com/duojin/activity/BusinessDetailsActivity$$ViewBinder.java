/*
 * Connects the transaction-list screen's list, refresh layout, title and empty-state views to the
 * activity's fields, and sends back taps to the activity's no-argument onClick(). The tapped view
 * is not passed on, so that handler cannot tell which view fired it. unbind nulls the four fields.
 */
package evtabex.luqin.com.duojin.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import evtabex.luqin.com.duojin.R;

public class BusinessDetailsActivity$$ViewBinder<T extends BusinessDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so each of
    // these four views must exist in the layout.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.cv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The target's onClick takes no arguments, so p0 is dropped here.
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.lvList = null;
    target.srlRefresh = null;
    target.tvTitle = null;
    target.rlEmpty = null;
  }
}
