/*
 * Shows withdrawal records in a sticky-header list. getListView fills one row per record and shows
 * a flag only for instalment records. getHeaderId turns each record's yyyy-MM date prefix into a
 * number, and getHeaderView renders that same prefix as a month title. Adjacent records with equal
 * ids fall under one header.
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

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.WithdrawListBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;

/**
 * 提现记录列表适配器，按月分组显示
 */
public class WithDrawListAdapter extends MyBaseAdapter implements StickyListHeadersAdapter {
    List<WithdrawListBean.ResultBean.TransListBean> total_list;
    Context context = DuojinApplication.getContext();
    /**
     * Last month label computed, in the form yyyy年MM; seeded from the first record and overwritten
     * by every getHeaderView call.
     */
    private String time;

    public WithDrawListAdapter(List<WithdrawListBean.ResultBean.TransListBean> total_list) {
        this.total_list = total_list;
        // With an empty list the seed is skipped and time stays null until a header is drawn.
        if (!total_list.isEmpty()) {

            // Takes the first seven characters, so createDate must start with yyyy-MM; a string
            // like yyyy-MM-dd becomes yyyy-MM, then yyyy年MM after the replace, and a string
            // shorter than seven characters throws.
            time = total_list.get(0).getCreateDate().subSequence(0, 7) + "";
            time = time.replace("-", "年");
        }
    }

    @Override
    public int getListCount() {
        return total_list.size();
    }

    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {
        WithdrawListBean.ResultBean.TransListBean bean = total_list.get(position);

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_withdraw_16, null);
        }

        ViewHolder viewHolder = ViewHolder.getViewHolder(convertView);

        viewHolder.tvDate.setText(bean.getCreateDate());
        viewHolder.tvOrder.setText(bean.getOrderId());
        viewHolder.tvPrice.setText(bean.getAmount());
        // Only the exact string 1 shows the flag; the else branch sets GONE so a recycled row
        // cannot keep a flag from an earlier record.
        if (bean.getIsInstalment().equals("1")) {
            viewHolder.ivFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivFlag.setVisibility(View.GONE);
        }
        return convertView;
    }


    @Override
    public View getHeaderView(int i, View convertView, ViewGroup viewGroup) {
        // Recomputes the label from row i and stores it in the shared field, so the field reflects
        // the last header drawn, not any particular row.
        time = total_list.get(i).getCreateDate().subSequence(0, 7) + "";
        time = time.replace("-", "年");

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_withdraw_header, null);
        }

        HeadViewHolder headViewHolder = HeadViewHolder.getViewHolder(convertView);
        // Appending 月 gives a title of the form yyyy年MM月.
        headViewHolder.tvTitleDate.setText(time + "月");
        return convertView;
    }

    /**
     * Takes the same seven-character prefix, drops the dash and parses it, so yyyy-MM becomes the
     * number yyyyMM; a prefix with non-digit characters makes Long.parseLong throw
     * NumberFormatException.
     */
    @Override
    public long getHeaderId(int i) {
        // 以年月（yyyyMM）作为分组 id
        long time = Long.parseLong((total_list.get(i).getCreateDate().subSequence(0, 7) + "").replace("-", ""));
        return time;

    }

    static class ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_order)
        TextView tvOrder;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.iv_flag)
        ImageView ivFlag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Same tag cache as in the VIP adapter: a new holder is bound and stored only when the tag
         * is empty.
         */
        public static ViewHolder getViewHolder(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            return holder;
        }
    }

    static class HeadViewHolder {
        @Bind(R.id.tv_title_date)
        TextView tvTitleDate;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Caches a HeadViewHolder in the header view's tag, binding only on first use; the tag
         * must be empty or hold a HeadViewHolder.
         */
        public static HeadViewHolder getViewHolder(View view) {
            HeadViewHolder holder = (HeadViewHolder) view.getTag();
            if (holder == null) {
                holder = new HeadViewHolder(view);
                view.setTag(holder);
            }
            return holder;
        }
    }
}
