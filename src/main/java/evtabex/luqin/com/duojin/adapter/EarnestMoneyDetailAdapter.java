/*
 * Lists deposit records. Each row shows the date, deposit id and amount, plus a type label whose
 * colour also tints the amount. It reuses the shared revenue detail row layout and hides that
 * layout's instalment icon. Views are recycled through a ViewHolder tagged on each row.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.EarnestMoneyDetailBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.CommonUtils;

public class EarnestMoneyDetailAdapter extends MyBaseAdapter {
    List<EarnestMoneyDetailBean.ResultBean.DepositListBean> depositList;
    /**
     * Taken from the application, so inflation here does not depend on an activity's theme.
     */
    Context context = DuojinApplication.getContext();

    public EarnestMoneyDetailAdapter(List<EarnestMoneyDetailBean.ResultBean.DepositListBean> recordList) {
        this.depositList = recordList;
    }

    @Override
    public int getListCount() {
        return depositList.size();
    }

    @Override
    protected View getListView(final int position, View convertView, ViewGroup parent) {
        EarnestMoneyDetailBean.ResultBean.DepositListBean depositListBean = depositList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_revenue_details, null);
        }
        ViewHolder holder = ViewHolder.getViewHolder(convertView);
        holder.tvTime.setText(depositListBean.getCreateDate());
        holder.tvNumber.setText(depositListBean.getDepositId());
        // The amount is shown as given, with no sign; the label colour tells incoming from
        // outgoing.
        holder.tvPrice.setText(depositListBean.getAmount());
        // Hidden on every draw, because the shared layout shows an instalment icon that has no
        // meaning for deposits.
        holder.ivInstalment.setVisibility(View.GONE);
        String depositType = depositListBean.getDepositType();
        // "0" (top-up) is green. "1" (refund), "2" (penalty interest) and "3" (withdrawal) use the
        // accent colour. A code with no branch keeps the previous row's label and colours, and a
        // null type throws.
        if (depositType.equals("0")) {
            holder.tvDetail.setText("充值");
            holder.tvDetail.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
            holder.tvPrice.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
        } else if (depositType.equals("1")) {
            holder.tvDetail.setText("退款");
            holder.tvDetail.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            holder.tvPrice.setTextColor(CommonUtils.getColor(R.color.colorAccent));
        } else if (depositType.equals("2")) {
            holder.tvDetail.setText("罚息");
            holder.tvDetail.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            holder.tvPrice.setTextColor(CommonUtils.getColor(R.color.colorAccent));
        } else if (depositType.equals("3")) {
            holder.tvDetail.setText("提现");
            holder.tvDetail.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            holder.tvPrice.setTextColor(CommonUtils.getColor(R.color.colorAccent));
        }

        return convertView;
    }

    static class ViewHolder {
        TextView tvTime;
        TextView tvNumber;
        TextView tvPrice;
        TextView tvDetail;
        ImageView ivInstalment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Tags the holder on a view's first use, so later draws of that view skip the id lookups.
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
