/*
 * Binds the reject screen's title and reason input by resource id. It gives the back icon and the
 * confirm button one listener each, and both call the same onClick(View) with the tapped view, so
 * the activity can branch on its id. unbind clears the two field references.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class RejectDetailActivity$$ViewBinder<T extends RejectDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.etDetail = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_detail, "field 'etDetail'"), R.id.et_detail, "field 'etDetail'");
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The local variable is reused for the second lookup. The back icon keeps the listener it
        // was already given.
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.etDetail = null;
    }
}
