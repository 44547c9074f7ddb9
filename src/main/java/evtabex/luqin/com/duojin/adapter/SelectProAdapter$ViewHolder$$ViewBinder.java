/*
 * Binds the seven views of a product-selection row into SelectProAdapter.ViewHolder and releases
 * them. bind finds each required view by id under the source and casts it into the field of the
 * same name. unbind sets all seven fields back to null, so the holder no longer keeps the row's
 * views. If the layout lacks any of these ids, bind fails, and the message string names the
 * missing field.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class SelectProAdapter$ViewHolder$$ViewBinder<T extends SelectProAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'");
    target.tvQuality = finder.castView(view, R.id.tv_quality, "field 'tvQuality'");
    view = finder.findRequiredView(source, R.id.tv_prodetail, "field 'tvProdetail'");
    target.tvProdetail = finder.castView(view, R.id.tv_prodetail, "field 'tvProdetail'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_stocksum, "field 'tvStocksum'");
    target.tvStocksum = finder.castView(view, R.id.tv_stocksum, "field 'tvStocksum'");
    view = finder.findRequiredView(source, R.id.tv_sellnum, "field 'tvSellnum'");
    target.tvSellnum = finder.castView(view, R.id.tv_sellnum, "field 'tvSellnum'");
  }

  /**
   * Clears only the holder's references; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvQuality = null;
    target.tvProdetail = null;
    target.tvPrice = null;
    target.tvStocksum = null;
    target.tvSellnum = null;
  }
}
