/*
 * Connects the recharge screen's views to the fields of EarnestMoneyRechargeActivity and sends
 * their clicks to its single onClick(View) method. bind looks up each required view in source by
 * id, casts it to the field's type and stores it on the target. The five amount options and two
 * views that are not stored also get a debouncing click listener that passes the view on, so
 * onClick can switch on its id. unbind nulls each of the ten fields bind stored, so the activity
 * no longer holds those views, and leaves the listeners on them.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class EarnestMoneyRechargeActivity$$ViewBinder<T extends EarnestMoneyRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found in source, so
    // the layout must contain every view listed here.
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.rl_else, "field 'rlElse'");
    target.rlElse = finder.castView(view, R.id.rl_else, "field 'rlElse'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_month_surplus, "field 'tvMonthSurplus'");
    target.tvMonthSurplus = finder.castView(view, R.id.tv_month_surplus, "field 'tvMonthSurplus'");
    view = finder.findRequiredView(source, R.id.tv_5000, "field 'tv5000' and method 'onClick'");
    target.tv5000 = finder.castView(view, R.id.tv_5000, "field 'tv5000'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap on an amount option runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_10000, "field 'tv10000' and method 'onClick'");
    target.tv10000 = finder.castView(view, R.id.tv_10000, "field 'tv10000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_20000, "field 'tv20000' and method 'onClick'");
    target.tv20000 = finder.castView(view, R.id.tv_20000, "field 'tv20000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_50000, "field 'tv50000' and method 'onClick'");
    target.tv50000 = finder.castView(view, R.id.tv_50000, "field 'tv50000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_else, "field 'tvElse' and method 'onClick'");
    target.tvElse = finder.castView(view, R.id.tv_else, "field 'tvElse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the confirm view below are not stored in any field; they only pass their
    // clicks to onClick.
    view = finder.findRequiredView(source, 2131296651, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etPrice = null;
    target.rlElse = null;
    target.tvMonth = null;
    target.tvMonthSurplus = null;
    target.tv5000 = null;
    target.tv10000 = null;
    target.tv20000 = null;
    target.tv50000 = null;
    target.tvElse = null;
  }
}
