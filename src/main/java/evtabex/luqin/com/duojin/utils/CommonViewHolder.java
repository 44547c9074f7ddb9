package evtabex.luqin.com.duojin.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Row holder for ListView adapters. get inflates the row layout when there is no convertView to
 * reuse and keeps the holder in the row's tag, so a recycled row finds its holder and its child
 * views again without another lookup. The setters fill a child view by id. position is not
 * needed by the holder.
 */
public class CommonViewHolder {

    private final Context context;
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId);
        }
        return (CommonViewHolder) convertView.getTag();
    }

    /**
     * The row view, to return from getView.
     */
    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * colorResId is a colour resource (R.color.*), not a colour value.
     */
    public CommonViewHolder setTextColor(int viewId, int colorResId) {
        TextView textView = getView(viewId);
        textView.setTextColor(ContextCompat.getColor(context, colorResId));
        return this;
    }

    /**
     * Loads the image at url into the ImageView with Glide.
     */
    public CommonViewHolder setImageUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        Glide.with(context).load(url).into(imageView);
        return this;
    }
}
