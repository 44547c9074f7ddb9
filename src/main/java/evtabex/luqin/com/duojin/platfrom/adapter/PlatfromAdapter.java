/*
 * Fills each platform row from its list entry: the logo from the bright-logo URL, the name, and
 * either the bound username or a prompt to bind an account. CommonViewHolder supplies the row view
 * for the item layout and position.
 */
package evtabex.luqin.com.duojin.platfrom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.MyBaseAdapter;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.platfrom.bean.SharePlatformBean;
import evtabex.luqin.com.duojin.utils.CommonViewHolder;

public class PlatfromAdapter extends MyBaseAdapter {
    Context context;
    List<SharePlatformBean.ResultBean.SharePlatformListBean> sharePlatformList;

    public PlatfromAdapter(List<SharePlatformBean.ResultBean.SharePlatformListBean> sharePlatformList) {
        this.sharePlatformList = sharePlatformList;
        this.context = DuojinApplication.getContext();
    }

    @Override
    public int getListCount() {
        // The adapter reads the caller's list directly, so that list's size and entries at draw
        // time decide the rows.
        return sharePlatformList.size();
    }

    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {
        SharePlatformBean.ResultBean.SharePlatformListBean sharePlatformListBean = sharePlatformList.get(position);
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, R.layout.item_platfrom, position);

        holder.setImageUrl(R.id.iv_icon, sharePlatformListBean.getBrightLogo());
        holder.setText(R.id.tv_name, sharePlatformListBean.getName());
        String username = sharePlatformListBean.getUsername();
        // A null username means no account is bound, so the row shows the bind prompt in the CCC
        // text color; otherwise it shows the username in the left text color. Both branches set
        // text and color, so every row ends with a matching pair.
        if (username == null) {
            holder.setText(R.id.tv_phone, "去绑定账号");
            holder.setTextColor(R.id.tv_phone, R.color.colorTextCCC);
        } else {
            holder.setText(R.id.tv_phone, username);
            holder.setTextColor(R.id.tv_phone, R.color.colorTextLeft);
        }
        return holder.getConvertView();
    }
}
