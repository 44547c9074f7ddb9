/*
 * Lists clerks with a circular avatar, user name and mobile number. Rows are recycled through a
 * ViewHolder tagged on each view, and the avatar is loaded through GlideImageLoader on every draw.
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
import evtabex.luqin.com.duojin.bean.ClerklistBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;

public class EmployeeManagerAdapter extends MyBaseAdapter {
    /**
     * Supplies both the row count and each row's data, so it must not be null.
     */
    List<ClerklistBean.ResultBean.ClerkListBean> clerkList;
    Context context = DuojinApplication.getContext();

    public EmployeeManagerAdapter(List<ClerklistBean.ResultBean.ClerkListBean> clerkList) {
        this.clerkList = clerkList;
    }

    @Override
    public int getListCount() {
        return clerkList.size();
    }

    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {
        ClerklistBean.ResultBean.ClerkListBean clerkListBean = clerkList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_employee, null);
        }
        ViewHolder holder = ViewHolder.getViewHolder(convertView);
        holder.tvName.setText(clerkListBean.getUserName());
        holder.tvPhone.setText(clerkListBean.getMobile());
        // The load runs on every draw, so a recycled row gets the current clerk's avatar in place
        // of the previous one.
        GlideImageLoader.loadCirImg(context,clerkListBean.getHeadImg(),holder.ivPic);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Builds and tags the holder on a view's first use, then returns the tagged one on later
         * draws.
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
