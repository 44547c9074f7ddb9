/*
 * Fills list rows for the detail entries of a refund-info response. Each row shows the member's
 * avatar and nickname, the entry's creation date, its detail text and an optional extra line.
 * getListView reuses a recycled row when it is given one and fetches or creates its ViewHolder
 * through the view tag. It then sets every view again, so nothing from a previous position remains
 * visible.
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

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.RefundGetInfoBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;

public class RejectProgressAdapter extends MyBaseAdapter {
    /**
     * Application-wide context, used both to inflate rows and to load images, so the adapter needs
     * no Activity.
     */
    Context context = DuojinApplication.getContext();
    List<RefundGetInfoBean.ResultBean.DetailListBean> detailList;

    public RejectProgressAdapter(List<RefundGetInfoBean.ResultBean.DetailListBean> detailList) {
        this.detailList = detailList;
    }

    @Override
    public int getListCount() {
        return detailList.size();
    }

    @Override
    protected View getListView(int i, View view, ViewGroup viewGroup) {
        RefundGetInfoBean.ResultBean.DetailListBean bean=detailList.get(i);
        if (view == null) {
            view = View.inflate(context, R.layout.item_reject, null);
        }
        ViewHolder viewHolder=ViewHolder.getViewHolder(view);
        // Each entry must carry member info, because it is read here and again for the nickname
        // with no null check.
        final String head=bean.getMemberInfo().getHeadImg();
        // A missing avatar URL falls back to the launcher icon; otherwise the URL is loaded as a
        // circular image.
        if (head==null) {
            GlideImageLoader.loadDrawableRes(context, R.mipmap.ic_launcher, viewHolder.ivIcon);
        }else {
            GlideImageLoader.loadCirImg(context, head,viewHolder.ivIcon);
        }
        String nick= bean.getMemberInfo().getNickName();
        // A null nickname shows a fixed fallback name instead.
        if (nick==null) {
            viewHolder.tvName.setText("朵金");
        }else {
            viewHolder.tvName.setText(nick);
        }
        viewHolder.tvTime.setText(bean.getCreateDate());
        viewHolder.tvOperate.setText(bean.getDetail());
        String detailExt=bean.getDetailExt();
        // A null extra text hides the detail line. The else branch must make the line visible
        // again, because a recycled row may still be GONE from an earlier entry.
        if (detailExt==null) {
            viewHolder.tvDetail.setVisibility(View.GONE);
        }else{
            viewHolder.tvDetail.setVisibility(View.VISIBLE);
            viewHolder.tvDetail.setText(detailExt);
        }
        return view;
    }

    static class ViewHolder{
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_operate)
        TextView tvOperate;
        @Bind(R.id.tv_detail)
        TextView tvDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Caches the holder in the row's tag so the ButterKnife binding runs only once per
         * inflated row. Later calls on a recycled row reuse that holder.
         */
        public static ViewHolder getViewHolder(View view) {
            ViewHolder vh = (ViewHolder) view.getTag();
            if (vh == null){
                vh = new ViewHolder(view);
                view.setTag(vh);
            }
            return vh;
        }
    }
}
