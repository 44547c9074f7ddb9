/*
 * Attaches ShippedActivity's views to its fields and its clickable views to its single onClick, by
 * view id from the given source. The two delivery-method radio buttons and the company label are
 * bound both as fields and as click sources. The back and confirm buttons are click sources only,
 * while the two rows and the number field are fields only. Every lookup is required, so a missing
 * id or a view of the wrong type throws.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class ShippedActivity$$ViewBinder<T extends ShippedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The same view is stored in the field and also given the listener. onClick relies on that
    // listener to keep the two radio buttons exclusive.
    view = finder.findRequiredView(source, R.id.rb_kuaidi, "field 'rbKuaidi' and method 'onClick'");
    target.rbKuaidi = finder.castView(view, R.id.rb_kuaidi, "field 'rbKuaidi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_mainjiao, "field 'rbMainjiao' and method 'onClick'");
    target.rbMainjiao = finder.castView(view, R.id.rb_mainjiao, "field 'rbMainjiao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl_1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl2'");
    target.rl2 = finder.castView(view, R.id.rl_2, "field 'rl2'");
    // The debouncing listener drops rapid repeat taps, which keeps one quick double tap on confirm
    // from being handled twice.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the seven fields but leaves the five listeners attached.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rbKuaidi = null;
    target.rbMainjiao = null;
    target.tvCompany = null;
    target.rl1 = null;
    target.etNumber = null;
    target.rl2 = null;
  }
}
