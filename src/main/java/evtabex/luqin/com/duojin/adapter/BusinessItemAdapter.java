/*
 * Renders each payment of one order as a row of date, signed amount and type label, for the nested
 * list that BusinessDetailsAdapter builds per order. getListView reuses a recycled row through the
 * holder cached in its tag and writes the date. It then picks the sign, colour and label from the
 * payment's type string. The adapter only reads the list it is given and never changes it.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.TransBalaceDetailBean16;
import evtabex.luqin.com.duojin.global.DuojinApplication;

/**
 * 不同订单每次付款
 */
public class BusinessItemAdapter extends MyBaseAdapter {
    /**
     * The row count and contents come straight from this list, so it must not be null; an empty
     * list gives no rows.
     */
    List<TransBalaceDetailBean16.ResultBean.AggregateListBean.TransListBean> transList;
    /**
     * Uses the application context from DuojinApplication for inflation rather than an activity.
     */
    Context context = DuojinApplication.getContext();
    public BusinessItemAdapter(List<TransBalaceDetailBean16.ResultBean.AggregateListBean.TransListBean> transList){
        this.transList = transList;
    }
    @Override
    public int getListCount() {
        return transList.size();
    }

    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {
        TransBalaceDetailBean16.ResultBean.AggregateListBean.TransListBean transListBean = transList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_business, null);
        }
        ViewHolder viewHolder = ViewHolder.getViewHolder(convertView);
        viewHolder.tvCreatDate.setText(transListBean.getCreateDate());
        // A switch on a String throws on a null type. Types 0, 4, 5, 6 and 7 are income, shown
        // green with a "+" prefix. Type 1 is a withdrawal, shown red with "-". Types outside these
        // cases clear the price and label.
        switch (transListBean.getType()) {
            case "0":
                // The amount string is joined as it is; no number formatting or rounding happens
                // here.
                viewHolder.tvPrice.setText("+" + transListBean.getAmount());
                viewHolder.tvPrice.setTextColor(Color.parseColor("#00CE30"));
                viewHolder.tvDetail.setText("全额\n收入");
                viewHolder.tvDetail.setTextColor(Color.parseColor("#00CE30"));
                break;
            case "1":
                viewHolder.tvPrice.setText("-" + transListBean.getAmount());
                viewHolder.tvPrice.setTextColor(Color.parseColor("#ff4c4e"));
                viewHolder.tvDetail.setText("提现");
                viewHolder.tvDetail.setTextColor(Color.parseColor("#ff4c4e"));
                break;
            // A refund is red like a withdrawal but gets no sign prefix, so the amount appears
            // exactly as getAmount returns it.
            case "3":
                viewHolder.tvPrice.setText(transListBean.getAmount());
                viewHolder.tvPrice.setTextColor(Color.parseColor("#ff4c4e"));
                viewHolder.tvDetail.setText("退款");
                viewHolder.tvDetail.setTextColor(Color.parseColor("#ff4c4e"));
                break;
            case "4":
                viewHolder.tvPrice.setText("+" + transListBean.getAmount());
                viewHolder.tvPrice.setTextColor(Color.parseColor("#00CE30"));
                viewHolder.tvDetail.setText("奖励\n收入");
                viewHolder.tvDetail.setTextColor(Color.parseColor("#00CE30"));
                break;
            case "5":
                viewHolder.tvPrice.setText("+" + transListBean.getAmount());
                viewHolder.tvPrice.setTextColor(Color.parseColor("#00CE30"));
                viewHolder.tvDetail.setText("线下\n收入");
                viewHolder.tvDetail.setTextColor(Color.parseColor("#00CE30"));
                break;
            case "6":
                viewHolder.tvPrice.setText("+" + transListBean.getAmount());
                viewHolder.tvPrice.setTextColor(Color.parseColor("#00CE30"));
                viewHolder.tvDetail.setText("首付\n收入");
                viewHolder.tvDetail.setTextColor(Color.parseColor("#00CE30"));
                break;
            case "7":
                viewHolder.tvPrice.setText("+" + transListBean.getAmount());
                viewHolder.tvPrice.setTextColor(Color.parseColor("#00CE30"));
                viewHolder.tvDetail.setText("尾款\n收入");
                viewHolder.tvDetail.setTextColor(Color.parseColor("#00CE30"));
                break;
            default:
                viewHolder.tvPrice.setText("");
                viewHolder.tvDetail.setText("");
                break;
        }

        return convertView;
    }


    /**
     * Caches the three text views of a payment row so repeated binds skip the view lookups.
     */
    static class ViewHolder {
        TextView tvCreatDate;
        TextView tvPrice;
        TextView tvDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Binding through ButterKnife runs once per row view; later calls return the holder stored
         * in the tag.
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
