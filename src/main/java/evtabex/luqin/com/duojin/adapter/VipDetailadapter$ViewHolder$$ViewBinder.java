/*
 * Binds the five views of a member order row into VipDetailadapter.ViewHolder and releases them.
 * bind finds each required view by id under the source and casts it into the matching field, and
 * unbind nulls the same five fields. A missing id makes bind fail with a message naming the field.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class VipDetailadapter$ViewHolder$$ViewBinder<T extends VipDetailadapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
    target.tvRefund = finder.castView(view, R.id.tv_refund, "field 'tvRefund'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
  }

  /**
   * Clears only the holder's fields; the views stay attached to their row.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvTime = null;
    target.tvDetail = null;
    target.tvRefund = null;
    target.tvAmount = null;
  }
}
