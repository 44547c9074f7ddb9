/*
 * Does for StockManagerAdapter.ViewHolder1 what the full binder does for ViewHolder, over the ten
 * views of the reduced row layout item_stockmanager_2. bind looks up each id in source and casts
 * the view into the matching field, and unbind nulls those same ten fields.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class StockManagerAdapter$ViewHolder1$$ViewBinder<T extends StockManagerAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // No tv_seller_count, rl_pictext, rl_share, iv_sale, tv_stock or swPeer lookups happen here,
    // so the reduced layout may leave them out. Every id that is looked up must exist with the
    // field's type, or the Finder fails and names the field.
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
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'");
    target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
    view = finder.findRequiredView(source, R.id.rl_changestock, "field 'rlChangestock'");
    target.rlChangestock = finder.castView(view, R.id.rl_changestock, "field 'rlChangestock'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
  }

  /**
   * Clears the ten fields that bind assigned; the two methods must list the same fields.
   */
  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvQuality = null;
    target.tvProdetail = null;
    target.tvPrice = null;
    target.tvStocksum = null;
    target.tvSellnum = null;
    target.rlDelete = null;
    target.rlChangestock = null;
    target.tvSale = null;
  }
}
