/*
 * Wires an EarnestMoneyActivity to its inflated layout. bind looks up each required view in source
 * and stores five of them in the target's fields. It attaches a debounced click listener to five
 * views, and each listener passes the clicked view to target.onClick, where the view id picks the
 * action. unbind clears the five fields again. bind must run after the layout is set, because
 * findRequiredView throws when an id is not found in source.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import evtabex.luqin.com.duojin.R;

public class EarnestMoneyActivity$$ViewBinder<T extends evtabex.luqin.com.duojin.activity.EarnestMoneyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each lookup only names the field or method the view serves, so a
    // missing or wrongly typed view produces a readable error.
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // This view is both stored and clickable, so a single lookup serves the field and the
    // listener, and its description names both uses.
    view = finder.findRequiredView(source, R.id.rl_withdraw, "field 'rlWithdraw' and method 'onClick'");
    target.rlWithdraw = finder.castView(view, R.id.rl_withdraw, "field 'rlWithdraw'");
    // DebouncingOnClickListener ignores a second click that arrives before the first click's
    // posted reset has run, so a fast double tap does not trigger onClick twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // This view gets only a listener and no field; the activity tells it apart from the others by
    // its id inside onClick.
    view = finder.findRequiredView(source, 2131296651, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_detail, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recharge, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tipes, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five stored fields are nulled; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.rlWithdraw = null;
  }
}
