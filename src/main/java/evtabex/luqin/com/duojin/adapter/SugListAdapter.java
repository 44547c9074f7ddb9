/*
 * Shows suggestion strings as rows, each with an unchecked, non-clickable check box beside it.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.view.SmoothCheckBox;

public class SugListAdapter extends MyBaseAdapter {
    Context context= DuojinApplication.getContext();
    List<String> sugList;

    public SugListAdapter(List<String> sugList) {
        this.sugList=sugList;
    }

    @Override
    public int getListCount() {
        return sugList.size();
    }

    @Override
    protected View getListView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored. No state from an
        // earlier position can remain, at the cost of one inflation per row shown.
        View view2=View.inflate(context, R.layout.item_sug,null);
        TextView tvText = (TextView) view2.findViewById(R.id.tv_text);
        SmoothCheckBox cbCheck= (SmoothCheckBox) view2.findViewById(R.id.scb_check);
        // Resets the box to unchecked and stops it from taking clicks, so the box itself does not
        // react to taps.
        cbCheck.setChecked(false,false);
        cbCheck.setClickable(false);
        tvText.setText(sugList.get(i));
        return view2;
    }
}
