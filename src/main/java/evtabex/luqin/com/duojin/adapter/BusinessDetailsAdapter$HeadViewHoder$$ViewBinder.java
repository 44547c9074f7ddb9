/*
 * Fills a BusinessDetailsAdapter.HeadViewHoder from a month header view. bind looks up the title
 * layout, time text and look text by id and casts each one, and unbind nulls the three fields.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class BusinessDetailsAdapter$HeadViewHoder$$ViewBinder<T extends evtabex.luqin.com.duojin.adapter.BusinessDetailsAdapter.HeadViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the header layout must contain all three ids or bind throws
    // before the later fields are set.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'");
    target.tvLook = (TextView) finder.castView(view, R.id.tv_look, "field 'tvLook'");
  }

  @Override public void unbind(T target) {
    target.rlTitle = null;
    target.tvTime = null;
    target.tvLook = null;
  }
}
