/*
 * Binds the five views of a revenue-detail row into RevenueDetailsAdapter.ViewHolder1 and releases
 * them. bind finds each required view by id under the source and casts it to the field's type;
 * unbind sets the same five fields back to null. ViewHolder1's constructor reads ivInstalment's
 * background right after binding, so that field must be set here first.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class RevenueDetailsAdapter$ViewHolder1$$ViewBinder<T extends RevenueDetailsAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.iv_instalment, "field 'ivInstalment'");
    target.ivInstalment = finder.castView(view, R.id.iv_instalment, "field 'ivInstalment'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvDetail = null;
    target.ivInstalment = null;
  }
}
