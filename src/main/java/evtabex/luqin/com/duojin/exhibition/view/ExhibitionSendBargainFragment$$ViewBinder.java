/*
 * Generated binder that connects the three tab TextViews and the pager of
 * ExhibitionSendBargainFragment to its fields, and sends clicks on all three tabs to one
 * onViewClicked handler. bind looks up each view by id in the source, casts it to the field's type
 * and stores it on the target. unbind nulls every field so the fragment no longer holds the views.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.view.NoScrollViewPager;

public class ExhibitionSendBargainFragment$$ViewBinder<T extends evtabex.luqin.com.duojin.exhibition.view.ExhibitionSendBargainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_bargain_success, "field 'tvBargainSuccess' and method 'onViewClicked'");
    target.tvBargainSuccess = finder.castView(view, R.id.tv_bargain_success, "field 'tvBargainSuccess'");
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bargaining, "field 'tvBargaining' and method 'onViewClicked'");
    target.tvBargaining = finder.castView(view, R.id.tv_bargaining, "field 'tvBargaining'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bargain_close, "field 'tvBargainClose' and method 'onViewClicked'");
    target.tvBargainClose = finder.castView(view, R.id.tv_bargain_close, "field 'tvBargainClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpView = finder.castView(finder.findRequiredView(source, R.id.vp_view, "field 'vpView'"), R.id.vp_view, "field 'vpView'");
  }

  @Override
  public void unbind(T target) {
    target.tvBargainSuccess = null;
    target.tvBargaining = null;
    target.tvBargainClose = null;
    target.vpView = null;
  }
}
