/*
 * Connects the ChangeShopNameActivity layout to its tvTitle and etName fields and routes clicks on
 * two views to target.onClick through a debounced listener. Each required view must be present in
 * source, or bind fails with the given description. unbind nulls the two fields; the two
 * click-only views were never stored, so there is nothing else to clear.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class ChangeShopNameActivity$$ViewBinder<T extends ChangeShopNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        // This view and tv_save get only a listener, and onClick tells them apart by id.
        view = finder.findRequiredView(source, 2131296651, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.etName = null;
    }
}
