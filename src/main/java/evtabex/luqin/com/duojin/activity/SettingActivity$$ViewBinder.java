/*
 * Binds SettingActivity's title and cache text fields by view id, and routes clicks on the back,
 * about, agreement and clear rows to its single onClick. Lookups use ButterKnife's required-view
 * finder, so a missing id or a wrong view type throws, with the quoted field or method in the
 * message.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_agree, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The clear row is routed to onClick like the others. What it does there is decided by
    // onClick's switch.
    view = finder.findRequiredView(source, R.id.rl_clear, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls only the two fields. The four click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCache = null;
  }
}
