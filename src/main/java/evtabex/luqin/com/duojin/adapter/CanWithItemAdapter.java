/*
 * Lists the individual transactions of one withdraw record, each showing its create date, a type
 * label and a signed amount. The owning adapter builds a new instance per record and passes in
 * that record's transaction list. Rows reuse views through a tagged ViewHolder.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.TransBalaceDetailBean16;
import evtabex.luqin.com.duojin.global.DuojinApplication;

public class CanWithItemAdapter extends MyBaseAdapter {
    /**
     * Its size is the row count and it is indexed by position, so it must not be null.
     */
    List<TransBalaceDetailBean16.ResultBean.AggregateListBean.TransListBean> transList;

    Context context = DuojinApplication.getContext();

    public CanWithItemAdapter(List<TransBalaceDetailBean16.ResultBean.AggregateListBean.TransListBean> transList) {
        this.transList = transList;
    }

    @Override
    public int getListCount() {
        return transList.size();
    }

    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {
        TransBalaceDetailBean16.ResultBean.AggregateListBean.TransListBean transListBeans = transList.get(position);
        if (convertView == null) {
            // The row is inflated with no parent, so layout params from the item's root are not
            // applied.
            convertView = View.inflate(context, R.layout.item_canwithitem, null);
        }
        ViewHolder holder = ViewHolder.getViewHolder(convertView);
        holder.tvCreatDate.setText(transListBeans.getCreateDate());
        String type = transListBeans.getType();
        // Maps the type code to a label and a sign: "1" (withdrawal) and "3" (refund) get "-",
        // while "0", "4", "5", "6" and "7" get "+". For example, type "1" with amount 100.00 shows
        // "-100.00". A code with no branch here, such as "2", leaves tvDetail and tvPrice as they
        // were, and a null type throws.
        if (type.equals("0")) {
            holder.tvDetail.setText("全额");
            holder.tvPrice.setText("+" + transListBeans.getAmount());
        } else if (type.equals("1")) {
            holder.tvDetail.setText("提现");
            holder.tvPrice.setText("-" + transListBeans.getAmount());

        } else if (type.equals("3")) {
            holder.tvDetail.setText("退款");
            holder.tvPrice.setText("-" + transListBeans.getAmount());
        } else if (type.equals("4")) {
            holder.tvDetail.setText("奖励");
            holder.tvPrice.setText("+" + transListBeans.getAmount());
        } else if (type.equals("5")) {
            holder.tvDetail.setText("线下");
            holder.tvPrice.setText("+" + transListBeans.getAmount());
        } else if (type.equals("6")) {
            holder.tvDetail.setText("首付");
            holder.tvPrice.setText("+" + transListBeans.getAmount());
        } else if (type.equals("7")) {
            holder.tvDetail.setText("尾款");
            holder.tvPrice.setText("+" + transListBeans.getAmount());
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvCreatDate;
        TextView tvPrice;
        TextView tvDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Builds and tags the holder only on a view's first pass, so the view lookups happen once
         * per inflated row.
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
