/*
 * Renders a seller's product list for selection. Each row shows the product image, brand name,
 * quality name, product name, price, and the stock and sales counts. getListView inflates a row
 * only when no recycled one is given and gets the row's cached ViewHolder from the view tag. It
 * then overwrites all seven views for the current product.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.FindBySellerBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.CommonUtils;

public class SelectProAdapter extends MyBaseAdapter {
    Context context= DuojinApplication.getContext();
    /**
     * Declared as ArrayList, so callers must pass that concrete type. getListCount and getListView
     * read it on every call.
     */
    ArrayList<FindBySellerBean.ResultBean.ProListBean> total_list;

    public SelectProAdapter(ArrayList<FindBySellerBean.ResultBean.ProListBean> total_list) {
        this.total_list = total_list;
    }

    @Override
    public int getListCount() {
        return total_list.size();
    }

    @Override
    protected View getListView(int i, View view, ViewGroup viewGroup) {
       FindBySellerBean.ResultBean.ProListBean bean=total_list.get(i);
        if (view == null) {
            view = View.inflate(context, R.layout.item_order_selectpro, null);
        }
        ViewHolder viewHolder=ViewHolder.getViewHolder(view);
        // The image URL is the main image path with "-dj3" appended. Each item also needs non-null
        // brand and quality info, because both are dereferenced below.
        CommonUtils.LoadImg(context,bean.getMainImg()+"-dj3",viewHolder.ivIcon);
        viewHolder.tvName.setText(bean.getBrandInfo().getBrandName());
        viewHolder.tvQuality.setText(bean.getQualityInfo().getName());
        viewHolder.tvProdetail.setText(bean.getProductName());
        viewHolder.tvPrice.setText(bean.getPrice());
        viewHolder.tvStocksum.setText("库存: "+bean.getStorage());
        viewHolder.tvSellnum.setText("销量: "+bean.getSellCount());
        return view;
    }

    static class ViewHolder{
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_quality)
        TextView tvQuality;
        @Bind(R.id.tv_prodetail)
        TextView tvProdetail;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_stocksum)
        TextView tvStocksum;
        @Bind(R.id.tv_sellnum)
        TextView tvSellnum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Stores the holder in the view tag on first use, so a recycled row skips the ButterKnife
         * binding.
         */
        public static ViewHolder getViewHolder(View view) {
            ViewHolder vh = (ViewHolder) view.getTag();
            if (vh == null) {
                vh = new ViewHolder(view);
                view.setTag(vh);
            }
            return vh;
        }
    }
}
