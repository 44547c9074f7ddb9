/*
 * Binds the merchant wall fragment's views for ButterKnife. rv_merchant_wall and srl_refresh
 * become rvMerchantWall and srlRefresh, and taps on tv_personal call onViewClicked through a
 * debouncing listener. findRequiredView fails if any of these ids is absent from the inflated
 * layout.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evtabex.luqin.com.duojin.R;

public class ExhibitionMerchantWallFragment$$ViewBinder<T extends ExhibitionMerchantWallFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_merchant_wall, "field 'rvMerchantWall'");
    target.rvMerchantWall = finder.castView(view, R.id.rv_merchant_wall, "field 'rvMerchantWall'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.tv_personal, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Called from the fragment's onDestroyView; clears both view fields but leaves the tv_personal
   * listener in place.
   */
  @Override
  public void unbind(T target) {
    target.rvMerchantWall = null;
    target.srlRefresh = null;
  }
}
