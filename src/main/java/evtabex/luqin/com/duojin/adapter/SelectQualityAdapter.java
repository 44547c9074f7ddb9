/*
 * Lists quality options by name, one text row per entry in the supplied list. getListView reuses a
 * recycled row when given one, then sets the entry's name. It looks up the row's tv_text view on
 * each call instead of caching it in a holder.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.SearchBySellerBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;

public class SelectQualityAdapter extends MyBaseAdapter {
    Context context= DuojinApplication.getContext();
    List<SearchBySellerBean.ResultBean.QualitiesBean> qualities;

    public SelectQualityAdapter(List<SearchBySellerBean.ResultBean.QualitiesBean> qualities) {
        this.qualities=qualities;
    }

    @Override
    public int getListCount() {
        // The size is read on every call, so the list must be non-null from construction on.
        return qualities.size();
    }

    @Override
    protected View getListView(int i, View view, ViewGroup viewGroup) {
        SearchBySellerBean.ResultBean.QualitiesBean bean=qualities.get(i);
        if (view == null) {
            view = View.inflate(context, R.layout.item_selectquality, null);
        }
        TextView tvText = (TextView) view.findViewById(R.id.tv_text);
        tvText.setText(bean.getName());
        return view;
    }
}
