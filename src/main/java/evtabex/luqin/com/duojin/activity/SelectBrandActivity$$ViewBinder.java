/*
 * Connects a SelectBrandActivity to its layout through ButterKnife. bind looks up four views by id
 * and stores them in the activity's fields. It then gives each of the back, clean and confirm
 * views a debounced click listener, and all three forward to the activity's single onClick(View).
 * unbind clears only the four view fields, so the listeners stay on the views.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class SelectBrandActivity$$ViewBinder<T extends evtabex.luqin.com.duojin.activity.SelectBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text describes the field in the error that findRequiredView raises when the
    // layout lacks this id, so a missing view stops binding at once.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
      target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.tv_current_letter, "field 'tvCurrentLetter'");
      target.tvCurrentLetter = finder.castView(view, R.id.tv_current_letter, "field 'tvCurrentLetter'");
    view = finder.findRequiredView(source, R.id.ll_activity, "field 'llActivity'");
      target.llActivity = finder.castView(view, R.id.ll_activity, "field 'llActivity'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      // The three buttons share one handler that tells them apart by the clicked view's id, so the
      // view is passed through unchanged as p0.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_clean, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.lvList = null;
    target.tvCurrentLetter = null;
    target.llActivity = null;
    target.tvTitle = null;
  }
}
