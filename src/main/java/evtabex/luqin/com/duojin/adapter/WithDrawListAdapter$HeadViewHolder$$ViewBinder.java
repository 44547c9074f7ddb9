/*
 * Binds the single month-title text view of a withdrawal list header holder, and unbind nulls it
 * again so the holder drops the view.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class WithDrawListAdapter$HeadViewHolder$$ViewBinder<T extends WithDrawListAdapter.HeadViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View  view = finder.findRequiredView(source, R.id.tv_title_date, "field 'tvTitleDate'");
        target.tvTitleDate = finder.castView(view, R.id.tv_title_date, "field 'tvTitleDate'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitleDate = null;
    }
}
