/*
 * Feeds a picture grid for feedback, showing the bitmaps in list. The last entry is drawn
 * uncropped and without a delete button; every other entry is cropped to a centred square and can
 * be deleted. A delete removes the same index from both list and photo, then posts "refresh" to
 * AppBus so the owner can redraw. setNoClick turns deletion off for good.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.AppBus;

/**
 * Description:意见反馈
 */
public class FeedBackAdapter extends MyBaseAdapter {

    /**
     * The row count comes from here, and the last entry gets the special no-delete treatment.
     */
    ArrayList<Bitmap> list;
    /**
     * Kept index-aligned with list, because a delete removes the same position from both.
     */
    ArrayList<String> photo;
    Context context = DuojinApplication.getContext();
    /**
     * Gates the delete buttons; nothing shown here sets it back to true once setNoClick runs.
     */
    boolean isClick = true;

    public FeedBackAdapter(ArrayList<Bitmap> list, ArrayList<String> photo) {
        this.list = list;
        this.photo = photo;
    }

    @Override
    public int getListCount() {
        return list.size();
    }

    @Override
    protected View getListView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pic, null);
        }
        ImageView ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.iv_detele);
        // With four bitmaps, position 3 shows whole and without a delete button, while positions 0
        // to 2 are cropped and deletable.
        if (position == list.size() - 1) {
            ivPic.setImageBitmap(list.get(position));
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            ivPic.setImageBitmap(ImageCrop(list.get(position)));
        }
        // The tenth position hides its image, so at most nine pictures stay visible.
        if (position == 9) {
            ivPic.setVisibility(View.GONE);
        } else {
            ivPic.setVisibility(View.VISIBLE);
        }
        ivDelete.setOnClickListener(view -> {
            if (isClick) {
                // position is the value captured when this row was drawn, so the owner must redraw
                // after the "refresh" post before the next delete uses it.
                list.remove(position);
                photo.remove(position);
                AppBus.getInstance().post("refresh");
            }
        });

        return convertView;
    }

    public void setNoClick() {
        isClick = false;
    }

    /**
     * Cuts the largest centred square from the bitmap. For 400x300, b is 300, wr is (400-300)/2 =
     * 50 and hr is 0, giving a 300x300 square from x=50. A 300x400 bitmap instead gets hr = 50.
     */
    public static Bitmap ImageCrop(Bitmap bitmap) {
        int ImageCropWidth = bitmap.getWidth();
        int ImageCropHeight = bitmap.getHeight();
        int b = ImageCropWidth > ImageCropHeight ? ImageCropHeight : ImageCropWidth;
        int wr = ImageCropWidth > ImageCropHeight ? (ImageCropWidth - ImageCropHeight) / 2 : 0;
        int hr = ImageCropWidth > ImageCropHeight ? 0 : (ImageCropHeight - ImageCropWidth) / 2;
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, wr, hr, b, b, null, false);
        return bitmap1;
    }
}
