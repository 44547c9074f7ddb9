/*
 * Binds the four views of a withdrawal record row to its holder: the date, order and price text
 * views and the flag image. Each is found by id in the source and cast to the field's type, and
 * unbind nulls all four.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class WithDrawListAdapter$ViewHolder$$ViewBinder<T extends WithDrawListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
        target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        // castView casts to the field's declared type, here ImageView, so an iv_flag of another
        // kind fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'");
        target.ivFlag = finder.castView(view, R.id.iv_flag, "field 'ivFlag'");
    }

    @Override
    public void unbind(T target) {
        target.tvDate = null;
        target.tvOrder = null;
        target.tvPrice = null;
        target.ivFlag = null;
    }
}
