/*
 * Binds the fragment's list and refresh-layout fields to the views with ids rv_list and
 * srl_refresh in the inflated source. On unbind it clears both fields so the fragment no longer
 * holds those views.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evtabex.luqin.com.duojin.R;

public class ExhibitionReceivedBargainProcessedFragment$$ViewBinder<T extends ExhibitionReceivedBargainProcessedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the inflated layout must contain both
    // views.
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
