/*
 * Fills each VIP list row from a buyer entry. getListView reuses or inflates the row layout and
 * fetches the holder cached in the row's tag. It then sets the buyer name, purchase count and
 * total spend, and tints the numeric part of the last two with the accent color. The list is kept
 * by reference, so the row count follows its current size.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.BuyerListBySellerBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.CommonUtils;

/**
 * 会员列表适配器
 */
public class VipManagerAdapter extends MyBaseAdapter {
    /**
     * Same list object the caller passed in, not a copy.
     */
    List<BuyerListBySellerBean.ResultBean.BuyerListBean> total_list;
    /**
     * Application context read once when the adapter is built and used only to inflate row
     * layouts.
     */
    Context context = DuojinApplication.getContext();

    public VipManagerAdapter(List<BuyerListBySellerBean.ResultBean.BuyerListBean> total_list) {
        this.total_list = total_list;
    }

    @Override
    public int getListCount() {
        return total_list.size();
    }

    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {
        BuyerListBySellerBean.ResultBean.BuyerListBean bean = total_list.get(position);

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_vipmanageer, null);
        }

        // Returns the holder stored in the row's tag, binding and tagging a new one on first use,
        // so a recycled row skips the view lookups.
        viewHolder = ViewHolder.getViewHolder(convertView);

        viewHolder.tvBuyername.setText(bean.getNickName());
        viewHolder.tvBuytimer.setText("已购买" + bean.getCount() + "次");
        // Rebuilt from the plain text just set, so the span offsets below line up with the
        // displayed string.
        SpannableStringBuilder builder = new SpannableStringBuilder(viewHolder.tvBuytimer.getText().toString());
        // Span runs from index 3 up to, but not including, the last character, which is just the
        // count: count 12 gives the text 已购买12次 of length 6, so indices 3 and 4 (the digits 12)
        // are colored and the trailing 次 is not.
        builder.setSpan(new ForegroundColorSpan(CommonUtils.getColor(R.color.colorAccent)), 3, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tvBuytimer.setText(builder);
        viewHolder.tvPricesum.setText("累计消费" + bean.getAmount());
        SpannableStringBuilder builder1 = new SpannableStringBuilder(viewHolder.tvPricesum.getText().toString());
        // Span runs from index 4 to the end, covering the amount after the four-character prefix
        // 累计消费: amount 99.5 gives length 8, so indices 4 through 7 are colored.
        builder1.setSpan(new ForegroundColorSpan(CommonUtils.getColor(R.color.colorAccent)), 4, builder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tvPricesum.setText(builder1);
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.tv_buyername)
        TextView tvBuyername;
        @Bind(R.id.tv_buytimer)
        TextView tvBuytimer;
        @Bind(R.id.tv_pricesum)
        TextView tvPricesum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The tag must hold either nothing or a ViewHolder, since any other tag object fails the
         * cast.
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


}
