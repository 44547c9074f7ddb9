/*
 * Shows one row per aggregate withdraw record: order id, total amount, product name and an
 * instalment tag. Each row has a checkbox and an expand toggle; the toggle shows or hides a nested
 * list of the record's transactions, drawn by CanWithItemAdapter. Taps never change the checkbox
 * state directly. A checkbox tap posts the row position to AppBus, and the checked state is read
 * from tranid_list, which the owner supplies through setTranid_list. Expanded rows are kept in
 * list, and each toggle posts "canwithrefresh" so the owner can redraw.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.TransBalaceDetailBean16;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.view.SmoothCheckBox;

public class CanWithDrawAdapter extends MyBaseAdapter {
    private List<TransBalaceDetailBean16.ResultBean.AggregateListBean> total_list;
    /**
     * Holds the holder of the row drawn most recently; every call to getListView overwrites it.
     */
    private ViewHolder holder;
    private Boolean isAll = false;
    /**
     * Positions of expanded rows, stored as strings such as "3", so contains and remove must
     * always use the same string form.
     */
    private List<String> list = new ArrayList();
    private Context context = DuojinApplication.getContext();
    /**
     * Withdraw ids whose rows draw as checked; getListView calls contains on this list, so it must
     * be set before any row is drawn.
     */
    private ArrayList<String> tranid_list;

    public CanWithDrawAdapter(List<TransBalaceDetailBean16.ResultBean.AggregateListBean> total_list) {
        this.total_list = total_list;
    }

    public void SelectAll(boolean b) {
        isAll = b;
    }

    public void setTranid_list(ArrayList<String> tranid_list) {
        this.tranid_list = tranid_list;
    }

    @Override
    public int getListCount() {
        return total_list.size();
    }

    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {
        TransBalaceDetailBean16.ResultBean.AggregateListBean aggregateListBean = total_list.get(position);
        final List<TransBalaceDetailBean16.ResultBean.AggregateListBean.TransListBean> transList = aggregateListBean.getTransList();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_withdraw, null);
        }
        // A recycled row brings back its tagged holder, so each view below must be set to both of
        // its states explicitly. Otherwise a row would keep the previous item's state.
        holder = ViewHolder.getViewHolder(convertView);
        holder.tvOrderId.setText("订单号：" + aggregateListBean.getOrderId());
        holder.tvPrice.setText("¥" + aggregateListBean.getTotalAmount());
        holder.tvName.setText(aggregateListBean.getProductName());
        String isInstalment = aggregateListBean.getIsInstalment();
        // Any value other than "0" shows the instalment tag; a null value throws at this equals
        // call.
        if (isInstalment.equals("0")) {
            holder.tvInstalment.setVisibility(View.GONE);
        } else {
            holder.tvInstalment.setVisibility(View.VISIBLE);
        }

        holder.scbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position as a string, for example "4" for the fifth row; what
                // selection change follows is up to the receiver.
                AppBus.getInstance().post("" + position);
                Log.e("点击后cb发送数据", "" + position);

            }
        });
        holder.ivRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the expanded state: the first tap on row 4 adds "4" and a second tap
                // removes it. The bus message lets the owner redraw so the nested list shows or
                // hides.
                if (list.contains("" + position)) {
                    list.remove("" + position);
                } else {
                    list.add("" + position);
                }
                AppBus.getInstance().post("canwithrefresh");
            }
        });
        // The expanded state comes from list, not from the view, so it survives view recycling.
        if (list.contains(position + "")) {
            holder.lvList.setVisibility(View.VISIBLE);
        } else {
            holder.lvList.setVisibility(View.GONE);
        }
        if (isAll) {
            holder.scbCheck.setChecked(true);
        } else {
            holder.scbCheck.setChecked(false);
        }
        // Checks the box when the record's withdraw id is in tranid_list and clears it otherwise.
        if (tranid_list.contains(aggregateListBean.getWithdrawUuid())) {
            holder.scbCheck.setChecked(true);
        } else {
            holder.scbCheck.setChecked(false);
        }
        // A new nested adapter is built from this record's transactions on every draw, so a
        // recycled row never shows another record's entries.
        CanWithItemAdapter canWithItemAdapter = new CanWithItemAdapter(transList);
        holder.lvList.setAdapter(canWithItemAdapter);
        return convertView;
    }

    static class ViewHolder {
        SmoothCheckBox scbCheck;
        TextView tvOrderId;
        TextView tvPrice;
        TextView tvName;
        TextView tvInstalment;
        ImageView ivRelease;
        ListView lvList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Creates and tags a holder only the first time a view passes through; later calls on that
         * view return the tagged one.
         */
        public static ViewHolder getViewHolder(View convertView) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }

}
