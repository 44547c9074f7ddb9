/*
 * Binds the instalment-rights screen's views to the activity's fields and wires its clickable
 * views to the activity's onClick(View). bind looks up each view by id in source, casts it to the
 * field's type and stores it on target. Four ids (tv_price, rl_earnesmoney, iv_tipes, iv_back)
 * also get a click listener that forwards the clicked view. unbind later clears the same fields,
 * so bind must run before any field is read.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class InstalmentRightsActivity$$ViewBinder<T extends InstalmentRightsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // quoted text names the field in that error; castView likewise fails when the view is not of
    // the field's type.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_usericon, "field 'ivUsericon'");
    target.ivUsericon = finder.castView(view, R.id.iv_usericon, "field 'ivUsericon'");
    view = (View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = (View) finder.findRequiredView(source, R.id.iv_shopauth, "field 'ivShopauth'");
    target.ivShopauth = finder.castView(view, R.id.iv_shopauth, "field 'ivShopauth'");
    // tv_price is both stored and clickable, so the description names both uses and a lookup
    // failure reports each.
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset, so a
    // quick double tap calls onClick once; passing v lets onClick tell the four sources apart by
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_earnesmoney_status, "field 'tvEarnesmoneyStatus'");
    target.tvEarnesmoneyStatus = finder.castView(view, R.id.tv_earnesmoney_status, "field 'tvEarnesmoneyStatus'");
    view = (View) finder.findRequiredView(source, R.id.rl_earnesmoney, "field 'rlEarnesmoney' and method 'onClick'");
    target.rlEarnesmoney = finder.castView(view, R.id.rl_earnesmoney, "field 'rlEarnesmoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = (View) finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = (View) finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = (View) finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    view = (View) finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    // The view with id tv_extra is stored in the field tv1.
    view = (View) finder.findRequiredView(source, R.id.tv_extra, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_extra, "field 'tv1'");
    view = (View) finder.findRequiredView(source, R.id.iv_tipes, "field 'ivTipes' and method 'onClick'");
    target.ivTipes = finder.castView(view, R.id.iv_tipes, "field 'ivTipes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_text, "field 'llText'");
    target.llText = finder.castView(view, R.id.ll_text, "field 'llText'");
    // iv_back gets only a listener and no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls the same fifteen fields bind filled; click listeners attached in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivUsericon = null;
    target.tvUsername = null;
    target.ivShopauth = null;
    target.tvPrice = null;
    target.tvEarnesmoneyStatus = null;
    target.rlEarnesmoney = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.ivStatus = null;
    target.tv1 = null;
    target.ivTipes = null;
    target.llText = null;
  }
}
