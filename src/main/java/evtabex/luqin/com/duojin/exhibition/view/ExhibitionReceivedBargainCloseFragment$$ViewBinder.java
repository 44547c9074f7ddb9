/*
 * Binds the bargain grid fragment's list and refresh layout from the inflated view, and unbind
 * clears both fields. The fragment binds in initView, and both fields are used from initData
 * onward.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class ExhibitionReceivedBargainCloseFragment$$ViewBinder<T extends evtabex.luqin.com.duojin.exhibition.view.ExhibitionReceivedBargainCloseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.rvList = null;
    target.srlRefresh = null;
  }
}
