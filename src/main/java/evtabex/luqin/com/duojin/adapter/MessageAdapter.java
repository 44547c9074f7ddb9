/*
 * Lists messages, showing each one's content and create date. Unlike the other adapters it
 * inflates rows with the context passed in by the caller. Views are recycled through a ViewHolder
 * tagged on each row.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.MessageBean;

public class MessageAdapter extends MyBaseAdapter {
    /**
     * Supplied by the caller and used for inflation, so the row takes that context's theme.
     */
    Context context;
    List<MessageBean.ResultBean.MessageListBean> total_list;

    public MessageAdapter(Context context, List<MessageBean.ResultBean.MessageListBean> total_list) {
        this.context = context;
        this.total_list = total_list;
    }

    @Override
    public int getListCount() {
        return total_list.size();
    }

    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {
        MessageBean.ResultBean.MessageListBean messageListBean = total_list.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_message, null);
        }
        // The holder is created on a view's first use and read from its tag afterwards, so both
        // text fields are set on every draw.
        ViewHolder holder = ViewHolder.getViewHolder(convertView);
        holder.tvText.setText(messageListBean.getContent());
        holder.tvTime.setText(messageListBean.getCreateDate());
        return convertView;
    }

    static class ViewHolder {
        TextView tvText;
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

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
