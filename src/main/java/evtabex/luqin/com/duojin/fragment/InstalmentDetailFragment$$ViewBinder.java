/*
 * Binds InstalmentDetailFragment's SwipeRefreshLayout, empty-state RelativeLayout and
 * StickyListHeadersListView fields to the views with ids srl_refresh, rl_empty and lv_list, and
 * sets all three back to null on unbind. The fragment's model callbacks check srlRefresh or
 * rlEmpty for null, so this unbind is what makes replies that arrive after onDestroyView get
 * ignored.
 */
package evtabex.luqin.com.duojin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import evtabex.luqin.com.duojin.R;

public class InstalmentDetailFragment$$ViewBinder<T extends evtabex.luqin.com.duojin.fragment.InstalmentDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = (View) finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = (View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = (StickyListHeadersListView) finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  @Override
  public void unbind(T target) {
    target.srlRefresh = null;
    target.rlEmpty = null;
    target.lvList = null;
  }
}
