/*
 * Lists platform names with a check box each, checking the row whose text equals the name given to
 * setCheck. Tapping a check box posts that row's position as a string on AppBus. Row views are
 * reused, with their holder kept in the view tag.
 */
package evtabex.luqin.com.duojin.platfrom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.MyBaseAdapter;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.view.SmoothCheckBox;

public class BindPlatfromAdapter extends MyBaseAdapter {
    Context context;
    ArrayList<String> list;
    String name;

    public BindPlatfromAdapter(ArrayList<String> list) {
        this.list = list;
        this.context = DuojinApplication.getContext();
    }

    @Override
    public int getListCount() {
        return list.size();
    }

    @Override
    protected View getListView(final int position, View convertView, ViewGroup parent) {
        String s = list.get(position);

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bind_platfrom, null);
        }
        ViewHolder viewHolder = ViewHolder.getViewHolder(convertView);
        viewHolder.tvName.setText(s);
        // setCheck must have run before rows are drawn, since name is dereferenced here. The check
        // state is set in both branches because a recycled row may still show the previous row's
        // state.
        if (name.equals(s)) {
            viewHolder.scbCheck.setChecked(true);
            viewHolder.scbCheck.isChecked();
        } else {
            viewHolder.scbCheck.setChecked(false);
        }

        // 添加一个事件监听
        viewHolder.scbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通知
                AppBus.getInstance().post(position + "");
            }
        });

        return convertView;
    }

    public void setCheck(String name) {
        this.name = name;
    }

    static class ViewHolder {
        SmoothCheckBox scbCheck;
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public static ViewHolder getViewHolder(View convertView) {
            // The first time a view is seen its tag is empty, so a holder is built and stored;
            // later calls return that same holder.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }

}
