/*
 * Shows a list of image URLs as rows, each row loading one picture into its iv_pic view through
 * GlideImageLoader, with the application context.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;

public class RefundPhotoAdapter extends MyBaseAdapter {
    Context context = DuojinApplication.getContext();
    List<String> imgList;

    public RefundPhotoAdapter(List<String> imgList) {
        this.imgList = imgList;
    }

    @Override
    public int getListCount() {
        // Row count is the current size of the URL list passed to the constructor.
        return imgList.size();
    }

    @Override
    protected View getListView(int postion, View convertView, ViewGroup parent) {
        String imgUrl = imgList.get(postion);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_refund_pic, null);
        }
        // The view is looked up on every bind because no holder is cached. A recycled row gets the
        // new URL loaded into the same ImageView.
        ImageView ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
        GlideImageLoader.loadImgNona(context, imgUrl, ivPic);
        return convertView;
    }
}
