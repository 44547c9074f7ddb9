/*
 * Copies three views from the bound layout into the fragment's lvList, srlRefresh and rlEmpty
 * fields by id, and unbind sets them back to null. findRequiredView fails at bind time if any of
 * these ids is missing from the layout, so the three fields are non-null from bind until unbind.
 */
package evtabex.luqin.com.duojin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class WirhdrawRejectFragment$$ViewBinder<T extends WirhdrawRejectFragment> implements ButterKnife.ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override public void unbind(T target) {
    target.lvList = null;
    target.srlRefresh = null;
    target.rlEmpty = null;
  }
}
