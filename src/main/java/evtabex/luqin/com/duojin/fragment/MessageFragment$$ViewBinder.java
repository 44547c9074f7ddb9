/*
 * Looks up the four required views of the message layout by id and stores each one, cast to its
 * field's type, in the fragment's package-private fields. unbind sets them back to null. Each
 * description string is what ButterKnife reports when a required view is missing, so bind needs
 * all four ids in the layout.
 */
package evtabex.luqin.com.duojin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.fl_title, "field 'flTitle'");
    target.flTitle = finder.castView(view, R.id.fl_title, "field 'flTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the fragment's references to the old view tree when it is
    // unbound.
    target.lvList = null;
    target.srlRefresh = null;
    target.rlEmpty = null;
    target.flTitle = null;
  }
}
