/*
 * Connects the add-employee screen's views to its activity. bind finds each view by id, and
 * findRequiredView fails when an id is missing from the layout, so every listed view must exist.
 * Nine views are stored in the activity's fields. Five clickable views (the two picture layouts,
 * the avatar, back and save) all call the same target.onClick(View), which tells them apart by id.
 * unbind clears the nine fields but leaves the listeners attached.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class AddEmployeeActivity$$ViewBinder<T extends AddEmployeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // The same view is both a field and a click source, so it is found once and reused for the
    // cast and for the listener.
    view = finder.findRequiredView(source, R.id.rl_not_set, "field 'rlNotSet' and method 'onClick'");
    target.rlNotSet = finder.castView(view, R.id.rl_not_set, "field 'rlNotSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity's single onClick switch on the tapped view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set, "field 'rlSet' and method 'onClick'");
    target.rlSet = finder.castView(view, R.id.rl_set, "field 'rlSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etLoginaccount = finder.castView(finder.findRequiredView(source, R.id.et_loginaccount, "field 'etLoginaccount'"), R.id.et_loginaccount, "field 'etLoginaccount'");
    // The avatar image is clickable as well, so tapping the picture itself also opens the picture
    // chooser.
    view = finder.findRequiredView(source, R.id.iv_usericon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = finder.castView(view, R.id.iv_usericon, "field 'ivUserIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvList = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'lvList'"), R.id.lv_list, "field 'lvList'");
    target.tvExist = finder.castView(finder.findRequiredView(source, R.id.tv_exist, "field 'tvExist'"), R.id.tv_exist, "field 'tvExist'");
    // Back and save are bound only for their listeners and are never stored, which is why unbind
    // does not mention them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlNotSet = null;
    target.rlSet = null;
    target.etName = null;
    target.etPhone = null;
    target.etLoginaccount = null;
    target.ivUserIcon = null;
    target.lvList = null;
    target.tvExist = null;
  }
}
