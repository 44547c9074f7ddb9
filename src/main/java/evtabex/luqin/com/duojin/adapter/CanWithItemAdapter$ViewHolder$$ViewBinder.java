/*
 * Connects the three text views of a CanWithItemAdapter row holder by id in bind and clears the
 * same three fields in unbind. Adding a field to the holder means adding it to both methods.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class CanWithItemAdapter$ViewHolder$$ViewBinder<T extends CanWithItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_creat_date, "field 'tvCreatDate'");
        // Each lookup and cast carry the field's description, which names the holder field when
        // the required view is missing or has the wrong type.
        target.tvCreatDate = finder.castView(view, R.id.tv_creat_date, "field 'tvCreatDate'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
        target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    }

    @Override
    public void unbind(T target) {
        target.tvCreatDate = null;
        target.tvPrice = null;
        target.tvDetail = null;
    }
}
