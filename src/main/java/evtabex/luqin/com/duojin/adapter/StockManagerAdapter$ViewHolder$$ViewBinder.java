/*
 * Fills each view field of a StockManagerAdapter.ViewHolder from an inflated full-layout row, and
 * clears those fields again. ButterKnife.bind in the holder's constructor runs bind once per row
 * view. After that, the adapter reads the sixteen fields on every row bind. unbind nulls the same
 * sixteen fields, so the holder stops referring to the row's views.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

/**
 * T is limited to ViewHolder so that each assignment can reach that holder's package-private
 * fields, which only works while this binder stays in the same package.
 */
public class StockManagerAdapter$ViewHolder$$ViewBinder<T extends StockManagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_seller_count, "field 'tvSellerCount'");
    target.tvSellerCount = finder.castView(view, R.id.tv_seller_count, "field 'tvSellerCount'");
    view = finder.findRequiredView(source, R.id.tv_sellnum, "field 'tvSellnum'");
    target.tvSellnum = finder.castView(view, R.id.tv_sellnum, "field 'tvSellnum'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'");
    target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
    view = finder.findRequiredView(source, R.id.rl_changestock, "field 'rlChangestock'");
    target.rlChangestock = finder.castView(view, R.id.rl_changestock, "field 'rlChangestock'");
    view = finder.findRequiredView(source, R.id.rl_pictext, "field 'rlPictext'");
    target.rlPictext = finder.castView(view, R.id.rl_pictext, "field 'rlPictext'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    view = finder.findRequiredView(source, R.id.iv_sale, "field 'ivSale'");
    target.ivSale = finder.castView(view, R.id.iv_sale, "field 'ivSale'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    // castView takes its target type from the assigned field, so R.id.swPeer has to be a Switch in
    // the layout.
    view = finder.findRequiredView(source, R.id.swPeer, "field 'swPeer'");
    target.swPeer = finder.castView(view, R.id.swPeer, "field 'swPeer'");
  }

  /**
   * Nulls exactly the fields that bind set, so a field added to ViewHolder needs a line here as
   * well as in bind.
   */
  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvQuality = null;
    target.tvProdetail = null;
    target.tvPrice = null;
    target.tvStocksum = null;
    target.tvSellerCount = null;
    target.tvSellnum = null;
    target.rlDelete = null;
    target.rlChangestock = null;
    target.rlPictext = null;
    target.rlShare = null;
    target.tvSale = null;
    target.ivSale = null;
    target.tvStock = null;
    target.swPeer = null;
  }
}
