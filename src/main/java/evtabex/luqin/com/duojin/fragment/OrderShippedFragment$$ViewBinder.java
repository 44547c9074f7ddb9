/*
 * Copies the four views the fragment uses out of its inflated layout into the fragment's
 * package-visible fields, and sets them back to null when unbind runs. Each id is looked up with
 * findRequiredView, so a layout that lacks any of them fails during bind instead of leaving a
 * field null.
 */
package evtabex.luqin.com.duojin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class OrderShippedFragment$$ViewBinder<T extends evtabex.luqin.com.duojin.fragment.OrderShippedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only names the field in the error message if the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.fl_title, "field 'flTitle'");
    target.flTitle = finder.castView(view, R.id.fl_title, "field 'flTitle'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment's reply callbacks tell that its views are gone.
    target.lvList = null;
    target.srlRefresh = null;
    target.flTitle = null;
    target.rlEmpty = null;
  }
}
