/*
 * Generated binder that looks up the list and the refresh layout of
 * ExhibitionSendBargainIngFragment by id and casts them into its fields on bind, then clears both
 * fields on unbind. findRequiredView fails with the quoted description if either id is missing
 * from the layout.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evtabex.luqin.com.duojin.R;

public class ExhibitionSendBargainIngFragment$$ViewBinder<T extends evtabex.luqin.com.duojin.exhibition.view.ExhibitionSendBargainIngFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.srlRefresh = finder.castView(finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'"), R.id.srl_refresh, "field 'srlRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.rvList = null;
    target.srlRefresh = null;
  }
}
