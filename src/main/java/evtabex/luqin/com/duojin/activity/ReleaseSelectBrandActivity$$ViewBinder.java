/*
 * Binds the brand screen's list, current-letter label, root layout and title onto the activity's
 * fields by resource id, and clears them again on unbind. Every lookup is required, so a layout
 * without one of these ids makes bind fail with the quoted field description.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class ReleaseSelectBrandActivity$$ViewBinder<T extends ReleaseSelectBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.tv_current_letter, "field 'tvCurrentLetter'");
    target.tvCurrentLetter = finder.castView(view, R.id.tv_current_letter, "field 'tvCurrentLetter'");
    view = finder.findRequiredView(source, R.id.ll_activity, "field 'llActivity'");
    target.llActivity = finder.castView(view, R.id.ll_activity, "field 'llActivity'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Nulls each field that bind set, so the activity keeps no view references once it is unbound.
   */
  @Override public void unbind(T target) {
    target.lvList = null;
    target.tvCurrentLetter = null;
    target.llActivity = null;
    target.tvTitle = null;
  }
}
