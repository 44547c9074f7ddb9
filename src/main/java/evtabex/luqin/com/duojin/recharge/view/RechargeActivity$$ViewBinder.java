/*
 * Looks up the recharge screen's views by id, stores them in the activity's fields and sets up
 * click handling, as described by the activity's annotations. Each required lookup fails with the
 * quoted description if the id is missing from the layout. Three views (the agreement text, back
 * and pay) forward clicks to the single onViewClicked method through debouncing listeners.
 */
package evtabex.luqin.com.duojin.recharge.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_annual_fee, "field 'tvAnnualFee'");
    target.tvAnnualFee = finder.castView(view, R.id.tv_annual_fee, "field 'tvAnnualFee'");
    view = finder.findRequiredView(source, R.id.scb_ali_check, "field 'scbAliCheck'");
    target.scbAliCheck = finder.castView(view, R.id.scb_ali_check, "field 'scbAliCheck'");
    view = finder.findRequiredView(source, R.id.scb_agree, "field 'scbAgree'");
    target.scbAgree = finder.castView(view, R.id.scb_agree, "field 'scbAgree'");
    // The same view fills tvAgree and also gets a click listener, so the description names both
    // uses.
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_back and btn_pay are looked up only to attach click listeners, so no field holds them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvAnnualFee = null;
    target.scbAliCheck = null;
    target.scbAgree = null;
    target.tvAgree = null;
  }
}
