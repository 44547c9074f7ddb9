/*
 * Binds the notification screen's title, empty-state view, list and refresh layout to
 * MessageActivity's fields, and makes iv_back call its no-argument onClick. findRequiredView and
 * castView throw if an id is missing or the view has the wrong type.
 */
package evtabex.luqin.com.duojin.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = (View) finder.findRequiredView(source, R.id.lv_view, "field 'lvView'");
    target.lvView = finder.castView(view, R.id.lv_view, "field 'lvView'");
    view = (View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    // iv_back is wired only for clicks and is not stored, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
  }

  /**
   * Clears the four references set in bind; the back listener stays attached.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlEmpty = null;
    target.lvView = null;
    target.srlRefresh = null;
  }
}
