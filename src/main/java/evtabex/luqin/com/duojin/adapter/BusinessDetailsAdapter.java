/*
 * Feeds a sticky-header list of aggregated order records, grouped under month headers taken from
 * createDate, which must begin in yyyy-MM form. Each row shows the product name, order id, total
 * amount and an instalment marker, and holds a nested list of that order's payments built by
 * BusinessItemAdapter. The list field records which rows are expanded: show toggles a position
 * string in it, and getListView reads it to show or hide the nested list and to pick the arrow
 * drawable.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.TransBalaceDetailBean16;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.view.MyListView;

/**
 * 总的流水记录
 */
public class BusinessDetailsAdapter extends MyBaseAdapter implements StickyListHeadersAdapter {
    /**
     * Holds expanded row positions as decimal strings, in the same form getListView builds with
     * position + "".
     */
    private List<String> list = new ArrayList<>();
    Context context = DuojinApplication.getContext();
    String charSequence;
    String s;
    List<TransBalaceDetailBean16.ResultBean.AggregateListBean> total_list;

    public BusinessDetailsAdapter(List<TransBalaceDetailBean16.ResultBean.AggregateListBean> total_list) {
        this.total_list = total_list;
        if (!total_list.isEmpty()) {
            // Characters 0 to 7 of createDate are the yyyy-MM prefix, and replacing the dash gives
            // yyyy年MM. An empty list skips this step, and getHeaderView recomputes the value for
            // each header anyway.
            charSequence = (String) total_list.get(0).getCreateDate().subSequence(0, 7);
            charSequence = charSequence.replace("-", "年");
        }
    }

    @Override
    public int getListCount() {
        return total_list.size();
    }

    @Override
    protected View getListView(final int position, View convertView, ViewGroup parent) {
        final TransBalaceDetailBean16.ResultBean.AggregateListBean bean = total_list.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_business_details, null);
        }
        ViewHolder viewHolder = ViewHolder.getViewHolder(convertView);
        viewHolder.tvName.setText(bean.getProductName());
        viewHolder.tvNumber.setText("订单号 :" + bean.getOrderId());
        viewHolder.tvPrice.setText("¥ " + bean.getTotalAmount());
        // equals is called on the flag, so a null isInstalment throws; only the exact string 0
        // hides the marker.
        if (bean.getIsInstalment().equals("0")) {
            viewHolder.ivInstalment.setVisibility(View.GONE);
        } else {
            viewHolder.ivInstalment.setVisibility(View.VISIBLE);
        }
        List<TransBalaceDetailBean16.ResultBean.AggregateListBean.TransListBean> transList = bean.getTransList();
        // Both branches set a new adapter, so a recycled row always drops the previous order's
        // payments.
        if (!transList.isEmpty()) {
            BusinessItemAdapter businessItemAdapter = new BusinessItemAdapter(transList);
            viewHolder.lvList.setAdapter(businessItemAdapter);
        } else {
            viewHolder.lvList.setAdapter(new BusinessItemAdapter(transList));
        }
        // Visibility and drawable are set in both branches, so a recycled row cannot keep another
        // row's expanded state.
        if (list.contains(position + "")) {
            viewHolder.lvList.setVisibility(View.VISIBLE);
            viewHolder.tvDetail.setBackgroundResource(R.drawable.shouqi);
        } else {
            viewHolder.lvList.setVisibility(View.GONE);
            viewHolder.tvDetail.setBackgroundResource(R.drawable.xiala2);
        }
        return convertView;
    }

    /**
     * Toggles the entry: a number already present is removed, otherwise it is added. The row
     * changes only when the list next asks for its view.
     */
    public void show(String number) {
        if (list.contains(number)) {
            list.remove(number);
        } else {
            list.add(number);
        }
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_detail_header, null);
        }
        HeadViewHoder viewHolder = HeadViewHoder.getViewHolder(convertView);
        charSequence = (String) total_list.get(position).getCreateDate().subSequence(0, 7);
        charSequence = charSequence.replace("-", "年");
        // The look label is shown while s is null and hidden once s holds any value.
        if (s == null) {
            viewHolder.tvLook.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvLook.setVisibility(View.GONE);
        }
        viewHolder.tvTime.setText(charSequence + "月");
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the month number parsed from characters 5 to 7 of createDate, so a
        // month field of 03 gives 3 and rows with the same month field share one header. A
        // non-numeric month throws NumberFormatException.
        return Long.parseLong((String) total_list.get(position).getCreateDate().subSequence(5, 7));
    }

    static class HeadViewHoder {
        RelativeLayout rlTitle;
        TextView tvTime;
        TextView tvLook;

        HeadViewHoder(View view) {
            ButterKnife.bind(this, view);
        }

        public static HeadViewHoder getViewHolder(View convertView) {
            HeadViewHoder viewHolder = (HeadViewHoder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new HeadViewHoder(convertView);
                convertView.setTag(viewHolder);
            }
            return viewHolder;
        }
    }


    static class ViewHolder {
        TextView tvName;
        TextView tvNumber;
        TextView tvPrice;
        ImageView tvDetail;
        ImageView ivInstalment;
        MyListView lvList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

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
