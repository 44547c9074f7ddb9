/*
 * Backs a sticky-header list of balance transactions, grouped under month headers. Each row shows
 * a transaction's date, order id, signed amount and a colored label for its type. getListView
 * fills rows through ViewHolder1 and first resets the instalment badge, because the type branches
 * change its visibility and background. getHeaderId takes the month from each createDate, and
 * getHeaderView renders the same prefix as a year-and-month title. Both rely on createDate
 * starting with a yyyy-MM prefix.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.TransBalaceDetailBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.ViewHolder;

public class RevenueDetailsAdapter extends MyBaseAdapter implements StickyListHeadersAdapter {
    /**
     * Application-wide context, used for inflating rows and headers and for resolving colors.
     */
    Context context= DuojinApplication.getContext();
    List<TransBalaceDetailBean.ResultBean.TransListBean> total_list;
    String year;

    public RevenueDetailsAdapter(List<TransBalaceDetailBean.ResultBean.TransListBean> total_list) {
        this.total_list = total_list;
        if (!total_list.isEmpty()) {

            // subSequence(0, 7) keeps the yyyy-MM prefix, and replace turns it into yyyy年MM. An
            // empty list skips this block and leaves year null.
            year = (String) total_list.get(0).getCreateDate().subSequence(0, 7);
            year = year.replace("-", "年");
        }
    }

    @Override
    public int getListCount() {
        return total_list.size();
    }

    @Override
    public Object getItem(int i) {
        return total_list.get(i);
    }

    @Override
    protected View getListView(int i, View view, ViewGroup viewGroup) {
        TransBalaceDetailBean.ResultBean.TransListBean bean=total_list.get(i);
        if (view==null) {
            view=View.inflate(context, R.layout.item_revenue_details,null);
        }
        ViewHolder1 viewHolder=ViewHolder1.getViewHolder(view);
        // Restores the background captured when the holder was created. Type 5 below replaces it,
        // and this row may be recycled from such an entry.
        viewHolder.ivInstalment.setBackgroundDrawable(viewHolder.defaultInstalmentBg);
        String isInstalment=bean.getIsInstalment();//是否分期：1是，0否
        // Only the string "1" shows the instalment badge; null or any other value hides it. The
        // type branches below may still override this.
        if (isInstalment!=null) {
            if(isInstalment.equals("1")) {
                viewHolder.ivInstalment.setVisibility(View.VISIBLE);
            }else{
                viewHolder.ivInstalment.setVisibility(View.GONE);
            }
        }else {
            viewHolder.ivInstalment.setVisibility(View.GONE);
        }
        viewHolder.tvTime.setText(bean.getCreateDate());
        viewHolder.tvNumber.setText(bean.getOrderId());
        // Each entry must have a non-null type, since it is the receiver of every equals call
        // below.
        String type=bean.getType();
        //type 0全款收入
        //1提现
        //3退款
        //4奖励
        //5线下收入
        //6首付收入
        //其他 尾款收入
        if (type.equals("0")) {
            // Income types put a plus sign before the amount. Withdrawal and refund (types 1 and
            // 3) show the amount exactly as received.
            viewHolder.tvPrice.setText("+"+bean.getAmount());//金额
            viewHolder.tvDetail.setText("全额\n收入");//收支详情
            viewHolder.tvDetail.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
            viewHolder.tvPrice.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
        }else if (type.equals("1")) {
            viewHolder.tvPrice.setText(bean.getAmount());//金额
            viewHolder.tvDetail.setText("提现");
            viewHolder.tvDetail.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            viewHolder.tvPrice.setTextColor(CommonUtils.getColor(R.color.colorAccent));
        }else if (type.equals("3")) {
            viewHolder.tvPrice.setText(bean.getAmount());
            viewHolder.tvDetail.setText("退款");
            viewHolder.tvDetail.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            viewHolder.tvPrice.setTextColor(CommonUtils.getColor(R.color.colorAccent));
        }else if (type.equals("4")) {
            viewHolder.tvPrice.setText("+"+bean.getAmount());
            viewHolder.tvDetail.setText("奖励");
            viewHolder.tvDetail.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
            viewHolder.tvPrice.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
        }else if (type.equals("5")) {
            viewHolder.tvPrice.setText("+"+bean.getAmount());
            viewHolder.tvDetail.setText("线下\n收入");
            viewHolder.tvDetail.setTextColor(CommonUtils.getColor(R.color.colorTextGray));
            viewHolder.tvPrice.setTextColor(CommonUtils.getColor(R.color.colorTextBlack));
            // Offline income forces the badge visible with its own background. This is why every
            // row first restores the default background.
            viewHolder.ivInstalment.setVisibility(View.VISIBLE);
            viewHolder.ivInstalment.setBackgroundResource(R.drawable.shoudong);
        }else if (type.equals("6")) {
            viewHolder.tvPrice.setText("+"+bean.getAmount());
            viewHolder.tvDetail.setText("首付\n收入");
            viewHolder.tvDetail.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
            viewHolder.tvPrice.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
        } else{
            // Any type not listed above is treated as final-payment income and always shows the
            // badge, whatever isInstalment says.
            viewHolder.tvPrice.setText("+"+bean.getAmount());
            viewHolder.tvDetail.setText("尾款\n收入");
            viewHolder.tvDetail.setTextColor(CommonUtils.getColor(R.color.colorTextGray));
            viewHolder.tvPrice.setTextColor(CommonUtils.getColor(R.color.colorTextBlack));
            viewHolder.ivInstalment.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        if (view == null ) {
            view = View.inflate(context, R.layout.item_detail_header, null);
        }
        TextView tvTime=ViewHolder.get(view,R.id.tv_time);
        TextView tvLook=ViewHolder.get(view,R.id.tv_look);
        // The header title comes from the createDate of row i. A yyyy-MM prefix becomes yyyy年MM,
        // and the text view then appends 月. The look link is made visible for every header.
        String month= (String) total_list.get(i).getCreateDate().subSequence(0,7);
        String year2=month.replace("-", "年");//把时间改成2017年05月类型
        tvLook.setVisibility(View.VISIBLE);
        tvTime.setText(year2+"月");
        return view;
    }

    @Override
    public long getHeaderId(int i) {
        // Characters 5 and 6 of createDate hold the month, so "07" parses to 7. A createDate
        // shorter than seven characters, or a non-numeric month, throws here.
        return Long.parseLong((String) total_list.get(i).getCreateDate().subSequence(5,7));//按月份分组，同一月份的相邻条目共用一个头部
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class ViewHolder1{
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.iv_instalment)
        ImageView ivInstalment;
        /**
         * The background the layout gives ivInstalment, captured once so each bind can undo the
         * type-5 replacement.
         */
        Drawable defaultInstalmentBg;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
            defaultInstalmentBg = ivInstalment.getBackground();
        }

        /**
         * Caches the holder in the view tag. The bind, and the background capture in the
         * constructor, therefore happen once per inflated row.
         */
        public static ViewHolder1 getViewHolder(View view) {
            ViewHolder1 vh = (ViewHolder1) view.getTag();
            if (vh == null){
                vh = new ViewHolder1(view);
                view.setTag(vh);
            }
            return vh;
        }
    }
}
