/*
 * Builds rows of the refund list from refund beans, reusing row views and holders through the view
 * tag. For each row, getListView sets a status icon (with its size in dp) and status text, a
 * refund-type label, an instalment badge, and a refund amount chosen by which party the current
 * user is in the order. It then fills the product image and text from the bean's op info. It uses
 * the application context for inflation and image loading.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.RefundListBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class RefundManagerAdapter extends MyBaseAdapter {
    /**
     * Taken from the application rather than the constructor, so every adapter instance inflates
     * and loads images with the same context.
     */
    Context context = DuojinApplication.getContext();
    List<RefundListBean.ResultBean.ReListBean> total_lsit;

    public RefundManagerAdapter(List<RefundListBean.ResultBean.ReListBean> total_lsit) {
        this.total_lsit = total_lsit;
    }

    @Override
    public int getListCount() {
        return total_lsit.size();
    }

    @Override
    protected View getListView(int postion, View convertView, ViewGroup parent) {
        RefundListBean.ResultBean.ReListBean bean = total_lsit.get(postion);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_refund, null);
        }
        ViewHolder holder = ViewHolder.getViewHolder(convertView);
        //0等待确认；1、5退款中；2、4申请已关闭；3退款成功
        String status = bean.getStatus();
        //查到RelativeLayout.LayoutParams
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivIcon.getLayoutParams();
        // Each status case sets the background drawable, the icon's height and width in dp, and
        // the text. Statuses "2" and "4" share the same closed icon and text.
        switch (status) {
            case "0":
                holder.ivIcon.setBackgroundResource(R.drawable.dengdi);
                // applyDimension turns dp into pixels by the display density, and the int cast
                // truncates. At density 1.5, 14dp becomes 21px and 13dp becomes 19.5, which is cut
                // to 19px.
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, DuojinApplication.getContext().getResources().getDisplayMetrics());
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, DuojinApplication.getContext().getResources().getDisplayMetrics());
                holder.tvStatus.setText("等待确认");
                break;
            case "1":
            case "5":
                holder.ivIcon.setBackgroundResource(R.drawable.tuikuanzhong);
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, DuojinApplication.getContext().getResources().getDisplayMetrics());
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, DuojinApplication.getContext().getResources().getDisplayMetrics());
                holder.tvStatus.setText("退款中");
                break;
            case "2":
                holder.ivIcon.setBackgroundResource(R.drawable.guanbi_r);
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, DuojinApplication.getContext().getResources().getDisplayMetrics());
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, DuojinApplication.getContext().getResources().getDisplayMetrics());
                holder.tvStatus.setText("申请已关闭");
                break;
            case "3":
                holder.ivIcon.setBackgroundResource(R.drawable.chengg);
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, DuojinApplication.getContext().getResources().getDisplayMetrics());
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, DuojinApplication.getContext().getResources().getDisplayMetrics());
                holder.tvStatus.setText("退款成功");
                break;
            case "4":
                holder.ivIcon.setBackgroundResource(R.drawable.guanbi_r);
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, DuojinApplication.getContext().getResources().getDisplayMetrics());
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, DuojinApplication.getContext().getResources().getDisplayMetrics());
                holder.tvStatus.setText("申请已关闭");
                break;

        }
        // The params object was changed in place. Setting it back on the view makes the new size
        // take effect at the next layout.
        holder.ivIcon.setLayoutParams(layoutParams);

        String refundType = bean.getRefundType();
        // "0" labels a refund only and "1" a return with refund. Any other value leaves the label
        // text unchanged.
        if (refundType.equals("0")) {
            holder.tvRefundType.setText("（仅退款）");
        } else if (refundType.equals("1")) {
            holder.tvRefundType.setText("（退货退款）");
        }
        //判断是否是分期
        if (bean.getOrderInfo().getIsInstalment().equals("0")) {
            holder.ivInstalment.setVisibility(View.GONE);
        } else {
            holder.ivInstalment.setVisibility(View.VISIBLE);
        }
        String useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        // The amount depends on who is viewing, checked in this order. The seller sees
        // incomeAmount, the super member sees superIncomeAmount, and anyone else sees the order
        // amount. If the stored uuid equals both ids, the seller branch wins.
        if (useruuid.equals(bean.getMemberSellerInfo().getUuid()))
            holder.tvPrice.setText("退款金额: ¥" + bean.getOrderInfo().getIncomeAmount());
        else if (useruuid.equals(bean.getMemberSuperInfo().getUuid())) {
            holder.tvPrice.setText("退款金额: ¥" + bean.getOrderInfo().getSuperIncomeAmount());
        } else {
            holder.tvPrice.setText("退款金额: ¥" + bean.getOrderInfo().getAmount());
        }
        // Product image and texts come from the bean's op info. The name view shows the brand
        // name, while quality and product name go to their own views.
        GlideImageLoader.loadImgNona(context, bean.getOpInfo().getProductMainImg(), holder.ivProIcon);
        holder.tvProName.setText(bean.getOpInfo().getBrandName());
        holder.tvQuality.setText(bean.getOpInfo().getQualityName());
        holder.tvProdetail.setText(bean.getOpInfo().getProductName());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvStatus;
        TextView tvRefundType;
        TextView tvPrice;
        ImageView ivProIcon;
        TextView tvQuality;
        TextView tvProdetail;
        TextView tvProName;
        ImageView ivInstalment;

        /**
         * ButterKnife.bind fills the nine view fields. The holder is valid only after this call.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Returns the holder cached in the view's tag, creating and storing one on the first call
         * for that view.
         */
        public static ViewHolder getViewHolder(View view) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }
            return viewHolder;
        }
    }
}
