/*
 * Lists a member's orders. Each row shows the product image, creation date, product name, a refund
 * label and the amount with a currency sign. getListView reuses a recycled row and its tag-cached
 * ViewHolder. It then sets every view for the current order, including whether the refund label is
 * visible.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.VipDetailBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;

public class VipDetailadapter extends MyBaseAdapter {
    Context context= DuojinApplication.getContext();
    List<VipDetailBean.ResultBean.OrderListBean> orderList;

    public VipDetailadapter(List<VipDetailBean.ResultBean.OrderListBean> orderList) {
        this.orderList=orderList;
    }

    @Override
    public int getListCount() {
        return orderList.size();
    }

    @Override
    protected View getListView(int i, View view, ViewGroup viewGroup) {
        VipDetailBean.ResultBean.OrderListBean bean=orderList.get(i);
        if (view==null) {
            view=View.inflate(context, R.layout.item_vipdetail,null);
        }
        ViewHolder viewHolder=ViewHolder.getViewHolder(view);
        // Loads the main product image, with "-dj3" appended to its path.
        GlideImageLoader.loadImgNona(context,bean.getProductMainImg()+"-dj3",viewHolder.ivPic);
        viewHolder.tvTime.setText(bean.getCreateDate());
        viewHolder.tvDetail.setText(bean.getProductName());
        // reStatus is an Object, so equals("3") is true only when it is the String "3". A number
        // 3, or any other value, hides the label just as null does.
        Object reStatus=bean.getReStatus();
        if (reStatus==null) {
           viewHolder.tvRefund.setVisibility(View.GONE);
        }else if(reStatus.equals("3")){
           viewHolder.tvRefund.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvRefund.setVisibility(View.GONE);
        }
        // The amount is shown after a fixed currency sign.
        viewHolder.tvAmount.setText("¥"+bean.getAmount());

        return view;
    }

    static class ViewHolder{
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.tv_refund)
        TextView tvRefund;
        @Bind(R.id.tv_amount)
        TextView tvAmount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Caches the holder in the view tag, so binding runs once per inflated row and recycled
         * rows reuse it.
         */
        public static ViewHolder getViewHolder(View view) {
            ViewHolder vh = (ViewHolder) view.getTag();
            if (vh == null){
                vh = new ViewHolder(view);
                view.setTag(vh);
            }
            return vh;
        }
    }
}
