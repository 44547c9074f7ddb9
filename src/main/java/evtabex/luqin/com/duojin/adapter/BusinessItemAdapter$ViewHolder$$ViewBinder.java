/*
 * Binds the date, amount and label text views of one payment row into
 * BusinessItemAdapter.ViewHolder, and unbind clears them.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class BusinessItemAdapter$ViewHolder$$ViewBinder<T extends evtabex.luqin.com.duojin.adapter.BusinessItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three views are required and cast to TextView. A missing id, or a view of another type,
    // makes bind throw and leaves the holder partly filled.
    view = finder.findRequiredView(source, R.id.tv_creat_date, "field 'tvCreatDate'");
    target.tvCreatDate = (TextView) finder.castView(view, R.id.tv_creat_date, "field 'tvCreatDate'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = (TextView) finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
  }

  @Override public void unbind(T target) {
    target.tvCreatDate = null;
    target.tvPrice = null;
    target.tvDetail = null;
  }
}
