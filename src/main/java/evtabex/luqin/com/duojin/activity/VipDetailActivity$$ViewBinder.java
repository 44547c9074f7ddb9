/*
 * Binds VipDetailActivity's four text views and its list to their fields by id, and sends clicks
 * on the back and add-order views to the activity's onClick. Each lookup is required, so a layout
 * missing one of these ids makes binding fail, with the quoted description naming the field or
 * method involved. Click listeners are debounced, so only the first tap of a quick series reaches
 * the activity. unbind clears the five view fields but leaves the listeners in place.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

/**
 * Works with VipDetailActivity or any subclass, since the fields and onClick it uses are reached
 * through the target.
 */
public class VipDetailActivity$$ViewBinder<T extends VipDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_buyername, "field 'tvBuyername'");
    target.tvBuyername = finder.castView(view, R.id.tv_buyername, "field 'tvBuyername'");
    view = finder.findRequiredView(source, R.id.tv_buytimer, "field 'tvBuytimer'");
    target.tvBuytimer = finder.castView(view, R.id.tv_buytimer, "field 'tvBuytimer'");
    view = finder.findRequiredView(source, R.id.tv_pricesum, "field 'tvPricesum'");
    target.tvPricesum = finder.castView(view, R.id.tv_pricesum, "field 'tvPricesum'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_addorder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this runs, the activity's view fields are null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvBuyername = null;
    target.tvBuytimer = null;
    target.tvPricesum = null;
    target.lvList = null;
  }
}
