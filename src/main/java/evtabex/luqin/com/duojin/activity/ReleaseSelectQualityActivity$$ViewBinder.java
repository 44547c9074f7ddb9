/*
 * Connects ReleaseSelectQualityActivity to its layout. bind looks up the title text view and the
 * list view by id and stores them in the target's fields, and it sends clicks on the back image to
 * the target's no-argument onClick. unbind clears the two fields again.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class ReleaseSelectQualityActivity$$ViewBinder<T extends ReleaseSelectQualityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and the quoted description
        // names the member in that error.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the listener set on the back view stays
        // attached to that view.
        target.tvTitle = null;
        target.lvList = null;
    }
}
