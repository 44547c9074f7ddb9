/*
 * Connects MineFragment's layout to the fragment. bind looks up five required views by id and
 * stores them in the fragment's fields. It then attaches a click listener to each of nine row
 * containers, and every listener forwards to the same target.onClick, which tells the rows apart
 * by view id. unbind clears only the five fields; the listeners stay on their views and are
 * dropped along with the layout. bind must run on an inflated layout, and the fields are null
 * again after unbind.
 */
package evtabex.luqin.com.duojin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

/**
 * Generic over T, so one binder serves MineFragment and any subclass of it; it writes the fields
 * directly, so they must not be private in the fragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source and puts the description text in
    // its error; castView then casts to the field's declared type and reports a mismatch with the
    // same text.
    view = finder.findRequiredView(source, R.id.tv_isclerk, "field 'tvIsclerk'");
    target.tvIsclerk = finder.castView(view, R.id.tv_isclerk, "field 'tvIsclerk'");
    view = finder.findRequiredView(source, R.id.iv_usericon, "field 'ivUsericon'");
    target.ivUsericon = finder.castView(view, R.id.iv_usericon, "field 'ivUsericon'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_userid, "field 'tvUserid'");
    target.tvUserid = finder.castView(view, R.id.tv_userid, "field 'tvUserid'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    // Click rows are looked up only to attach a listener and are not stored; the description names
    // onClick so that a missing id says which binding failed.
    view = finder.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the re-enable it posts to
    // the view has run, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shopauth, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_main, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_follow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_balance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_platform, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the five fields so the fragment no longer holds the destroyed views; click listeners are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.tvIsclerk = null;
    target.ivUsericon = null;
    target.tvUsername = null;
    target.tvUserid = null;
    target.ivLevel = null;
  }
}
