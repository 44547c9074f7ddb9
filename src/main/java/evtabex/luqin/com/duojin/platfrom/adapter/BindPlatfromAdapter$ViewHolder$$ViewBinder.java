/*
 * Binds the platform list row's check box and name text to the holder's fields by id, and clears
 * both fields on unbind. A missing id makes bind fail with the quoted description.
 */
package evtabex.luqin.com.duojin.platfrom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.view.SmoothCheckBox;

public class BindPlatfromAdapter$ViewHolder$$ViewBinder<T extends BindPlatfromAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scb_check, "field 'scbCheck'");
    target.scbCheck = finder.castView(view, R.id.scb_check, "field 'scbCheck'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the holder's references to the row's views.
    target.scbCheck = null;
    target.tvName = null;
  }
}
