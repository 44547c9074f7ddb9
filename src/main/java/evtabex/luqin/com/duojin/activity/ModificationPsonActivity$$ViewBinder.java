/*
 * Connects ModificationPsonActivity's layout to its view fields and sends clicks on eight views to
 * the activity's single onClick(View) method. bind fills eight fields, tvTitle through ivLevel,
 * and attaches a listener to every clickable view, including views that get no field. It runs when
 * the activity calls ButterKnife.bind(this) after setContentView. unbind runs from
 * ButterKnife.unbind in onDestroy and clears those same eight fields.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

/**
 * The type bound keeps T a subtype of the activity, so the binder can assign the activity's
 * package-private fields directly.
 */
public class ModificationPsonActivity$$ViewBinder<T extends ModificationPsonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted text names
    // the field in that error, so a layout that lacks any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_usericon, "field 'ivUsericon' and method 'onClick'");
    target.ivUsericon = finder.castView(view, R.id.iv_usericon, "field 'ivUsericon'");
    // A debouncing listener ignores a second click that arrives before its reset runs, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onClick'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_useraccount, "field 'tvUseraccount'");
    target.tvUseraccount = finder.castView(view, R.id.tv_useraccount, "field 'tvUseraccount'");
    view = finder.findRequiredView(source, R.id.tv_userid, "field 'tvUserid'");
    target.tvUserid = finder.castView(view, R.id.tv_userid, "field 'tvUserid'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    // Views bound only for a click get no field, so unbind has nothing to clear for them, and
    // their listeners stay on the views.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shopname, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shopremark, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_modifivationpassword, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_useraccount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivUsericon = null;
    target.tvUsername = null;
    target.tvUseraccount = null;
    target.tvUserid = null;
    target.tvRemark = null;
    target.tvName = null;
    target.ivLevel = null;
  }
}
