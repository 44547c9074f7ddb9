/*
 * Renders order rows for a ListView from a list of order beans. Each row shows the first product's
 * image, brand, quality and name, an instalment marker, the seller's auth remark, and amounts that
 * depend on the order type. getListView inflates a row only when no recycled view is given, reuses
 * a ViewHolder cached in the view's tag, then refills the fields for the current bean. The sale
 * label and its icon appear for types 1, 2 and 3 and are hidden for 0; tapping the label opens a
 * dialog.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.OrderlistBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.CommonUtils;

public class OrderAuthAdapter extends MyBaseAdapter {


    static class ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.iv_sale)
        ImageView ivSale;

        @Bind(R.id.iv_instalment)
        ImageView ivInstalment;
        @Bind(R.id.tv_brand)
        TextView tvBrand;
        @Bind(R.id.tv_qualitie)
        TextView tvQualitie;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_instalmentdetail)
        TextView tvInstalmentdetail;
        @Bind(R.id.tv_change)
        TextView tvChange;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_sale)
        TextView tvSale;
        /**
         * Text the layout gave tvSale, captured before any row overwrites it. Type 1 rows restore
         * it because a reused view may still carry the label set for types 2 or 3.
         */
        CharSequence saleText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            saleText = tvSale.getText();
        }

        /**
         * Binds a holder only the first time a row view is seen and stores it in the view's tag.
         * Later calls on a recycled view return that same holder.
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



    /**
     * Held by reference, not copied; getListCount and getListView read it directly, so position
     * must be below its current size.
     */
    ArrayList<OrderlistBean.ResultBean.OrderListBean> total_list;
    /**
     * Rows are inflated with the application context.
     */
    Context context = DuojinApplication.getContext();
    Intent intent;

    /**
     * Overwritten on every getListView call, so it holds only the type of the most recently bound
     * row.
     */
    private String orderType;

    public OrderAuthAdapter(ArrayList<OrderlistBean.ResultBean.OrderListBean> list) {
        this.total_list = list;
    }

    @Override
    public int getListCount() {
        return total_list.size();
    }

    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {
        OrderlistBean.ResultBean.OrderListBean orderListBean = total_list.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_auth, null);
        }

        ViewHolder viewHolder = ViewHolder.getViewHolder(convertView);
        // Uses the order's first product, so an empty product list makes get(0) throw
        // IndexOutOfBoundsException. A fixed suffix is appended to the image URL before loading.
        CommonUtils.LoadImg(context, orderListBean.getProductListDto().get(0).getProductMainImg() + "-dj3", viewHolder.ivImg);
        if (orderListBean.getIsInstalment().equals("1")) {
            viewHolder.ivInstalment.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivInstalment.setVisibility(View.GONE);
        }

        /*
        orderType 0默认 1货源 2店铺卖给同行 3店铺的同行
         */
        orderType = orderListBean.getOrderType();
        // the click listener must use this row's type, not the field's last value
        String rowOrderType = orderType;

        Log.e("authorderType", orderType + " - - - - - - - -");

        // Amounts differ per type. Types 1 and 0 show income beside amount; type 2 shows income
        // beside the original amount; type 3 puts superIncomeAmount in both fields.
        if (orderType.equals("1")) {
            viewHolder.tvSale.setText(viewHolder.saleText);
            viewHolder.tvSale.setVisibility(View.VISIBLE);
            viewHolder.ivSale.setVisibility(View.VISIBLE);
            viewHolder.tvAmount.setText("￥" + orderListBean.getIncomeAmount());
            viewHolder.tvPrice.setText("￥" + orderListBean.getAmount());
        } else if (orderType.equals("2")) {
            viewHolder.tvSale.setText("卖给同行");
            viewHolder.tvSale.setVisibility(View.VISIBLE);
            viewHolder.ivSale.setVisibility(View.VISIBLE);
            viewHolder.tvAmount.setText("￥" + orderListBean.getIncomeAmount());
            viewHolder.tvPrice.setText("￥" + orderListBean.getOriAmount());
        } else if (orderType.equals("3")) {
            viewHolder.tvSale.setText("卖给同行");
            viewHolder.tvSale.setVisibility(View.VISIBLE);
            viewHolder.ivSale.setVisibility(View.VISIBLE);
            viewHolder.tvAmount.setText("￥" + orderListBean.getSuperIncomeAmount());
            viewHolder.tvPrice.setText("￥" + orderListBean.getSuperIncomeAmount());
        } else if (orderType.equals("0")) {
            viewHolder.tvSale.setVisibility(View.GONE);
            viewHolder.ivSale.setVisibility(View.GONE);
            viewHolder.tvAmount.setText("￥" + orderListBean.getIncomeAmount());
            viewHolder.tvPrice.setText("￥" + orderListBean.getAmount());
        }

        // The dialog is built from the parent's context rather than the application context used
        // for inflation. Type 1 gets one message and every other type gets the second.
        viewHolder.tvSale.setOnClickListener(v -> new MaterialDialog.Builder(parent.getContext()).title("提示").
                content(rowOrderType.equals("1") ? "此商品来源于货源商城，售出后以同行价作为成本价。成交后结算到本账户的金额仅为利润金额。" : "此商品出售给同行，以同行价成交。同行串货售出或者自用。").show());

        viewHolder.tvBrand.setText(orderListBean.getProductListDto().get(0).getBrandName());
        viewHolder.tvQualitie.setText(orderListBean.getProductListDto().get(0).getQualityName());
        viewHolder.tvDetail.setText(orderListBean.getProductListDto().get(0).getProductName());
        viewHolder.tvInstalmentdetail.setText(orderListBean.getAuthRemarkSeller());
        // tvChange is hidden on every row; tvCancel is bound but never set here.
        viewHolder.tvChange.setVisibility(View.GONE);
        return convertView;
    }
}
