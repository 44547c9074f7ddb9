/*
 * Connects EmployeeManagerActivity's views by id. bind stores the title, add icon, list and
 * empty-text views in the target's fields. It routes taps on iv_message and top_back through
 * debouncing listeners to the one target.onClick(View), which tells them apart by id. unbind nulls
 * the four fields.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.view.listview.RefreshSwipeMenuListView;

public class EmployeeManagerActivity$$ViewBinder<T extends evtabex.luqin.com.duojin.activity.EmployeeManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rsml_list, "field 'rsmlList'");
    target.rsmlList = finder.castView(view, R.id.rsml_list, "field 'rsmlList'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // top_back is looked up only to attach its listener and has no field.
    view = finder.findRequiredView(source, R.id.top_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, rsmlList is null; refresh and parserJson in the activity test for that to drop
    // late network replies.
    target.tvTitle = null;
    target.ivMessage = null;
    target.rsmlList = null;
    target.tvEmpty = null;
  }
}
