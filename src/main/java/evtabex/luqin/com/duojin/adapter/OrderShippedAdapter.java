/*
 * Fills rows of a list of shipped orders, one row per OrderListBean, using only the first product
 * of each order. getListView reuses a recycled row when one is passed in, and
 * ViewHolder.getViewHolder keeps the bound holder in the row's tag so its views are looked up once
 * per inflated row. Because rows are reused, the branches set text and visibility both ways rather
 * than trusting layout defaults. Tapping the sale label opens an explanatory dialog, and a pending
 * refund makes tvChange open RefundDetailActivity.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.RefundDetailActivity;
import evtabex.luqin.com.duojin.bean.OrderlistBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;

public class OrderShippedAdapter extends MyBaseAdapter {

    /**
     * Kept by reference, not copied, so later changes to the caller's list are what getListCount
     * and getListView see; a null list makes getListCount throw.
     */
    ArrayList<OrderlistBean.ResultBean.OrderListBean> total_list;
    /**
     * Overwritten on every getListView call with the current row's type; the sale-label click
     * handler reads the type from the bean instead, so later rows do not change it.
     */
    private String orderType;

    Context context = DuojinApplication.getContext();

    public OrderShippedAdapter(ArrayList<OrderlistBean.ResultBean.OrderListBean> total_list) {
        this.total_list = total_list;
    }

    @Override
    public int getListCount() {
        return total_list.size();
    }


    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {

        OrderlistBean.ResultBean.OrderListBean orderListBean = total_list.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_shipped, null);
        }
        ViewHolder viewHolder = ViewHolder.getViewHolder(convertView);

        // Loads the first product's main image with a suffix appended to its URL; an order with an
        // empty product list throws IndexOutOfBoundsException here.
        Glide.with(context).load(orderListBean.getProductListDto().get(0).getProductMainImg() + "-dj3").into
                (viewHolder.ivImg);

        String isInstalment = orderListBean.getIsInstalment();
        // An offline source takes precedence over the instalment flag, so an offline order whose
        // isInstalment is "1" still shows the shoudong badge.
        if (orderListBean.getSource().equals("offline")) {
            viewHolder.ivInstalment.setVisibility(View.VISIBLE);
            viewHolder.ivInstalment.setBackgroundResource(R.drawable.shoudong);
        } else if (isInstalment.equals("1")) {
            viewHolder.ivInstalment.setVisibility(View.VISIBLE);
            viewHolder.ivInstalment.setBackgroundResource(R.drawable.fenqi);
        } else {
            viewHolder.ivInstalment.setVisibility(View.GONE);
        }
        if (orderListBean.getExhibitionStatus().equals("0")) {
            viewHolder.tvExhibition.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvExhibition.setVisibility(View.GONE);
        }

        orderType = orderListBean.getOrderType();
        // Type 1 restores the layout's own label from saleText, because types 2 and 3 overwrite
        // that text on rows that get recycled. Type 3 shows superIncomeAmount in both fields, so
        // 1200 appears as "￥1200" twice, and type 0 hides both sale markers.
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

        // The dialog uses parent's context rather than the shared context field, because a dialog
        // needs an Activity window. Type 1 gets the supply-mall profit note, and every other type
        // gets the sold-to-peer note.
        viewHolder.tvSale.setOnClickListener(v -> {
            new MaterialDialog.Builder(parent.getContext())
                    .title("提示")
                    .content(orderListBean.getOrderType().equals("1") ? "此商品来源于货源商城，售出后以同行价作为成本价。成交后结算到本账户的金额仅为利润金额。"
                            : "此商品出售给同行，以同行价成交。同行串货售出或者自用。")
                    .show();
        });

        // A reStatus of "0" or "1" marks a refund in progress. Null or any other value hides
        // tvChange, so a listener left on it by a recycled row cannot be tapped.
        String reStatus = orderListBean.getProductListDto().get(0).getReStatus();
        if (reStatus != null) {
            if (reStatus.equals("0") || reStatus.equals("1")) {      //退款处理中
                viewHolder.tvChange.setText("退款处理中");
                viewHolder.tvChange.setTextColor(Color.parseColor("#ff4c4e"));
                viewHolder.tvChange.setVisibility(View.VISIBLE);
                viewHolder.tvChange.setOnClickListener(v -> {   //退款查询
                    Intent intent = new Intent(context, RefundDetailActivity.class);
                    intent.putExtra("uuuid", orderListBean.getProductListDto().get(0).getReUuid());
                    Log.e("传递的uuid", orderListBean.getProductListDto().get(0).getReUuid());
                    // The context comes from DuojinApplication rather than the row's Activity, and
                    // starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                });
            } else {
                viewHolder.tvChange.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvChange.setVisibility(View.GONE);
        }

        viewHolder.tvBrand.setText(orderListBean.getProductListDto().get(0).getBrandName());
        viewHolder.tvQualitie.setText(orderListBean.getProductListDto().get(0).getQualityName());
        viewHolder.tvDetail.setText(orderListBean.getProductListDto().get(0).getProductName());

        return convertView;
    }

    // Views are filled in by OrderShippedAdapter$ViewHolder$$ViewBinder
    static class ViewHolder {
        ImageView ivImg;
        ImageView ivInstalment;
        TextView tvBrand;
        TextView tvQualitie;
        TextView tvDetail;
        TextView tvExhibition;
        TextView tvPrice;
        TextView tvChange;
        TextView tvCancel;
        TextView tvAmount;
        TextView tvSale;
        ImageView ivSale;
        CharSequence saleText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must run after bind so that tvSale is set. It captures the label text from the
            // freshly inflated layout before any row changes it, which gives type 1 rows something
            // to restore.
            saleText = tvSale.getText();
        }

        /**
         * Returns the holder stored in the row's tag, creating and storing one on first use, so
         * binding happens once per inflated view. A tag holding some other type would fail the
         * cast.
         */
        public static ViewHolder getViewHolder(View convertView) {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            return viewHolder;
        }
    }

}
