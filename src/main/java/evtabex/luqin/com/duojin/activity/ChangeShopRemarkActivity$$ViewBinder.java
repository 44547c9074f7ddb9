/*
 * Connects the ChangeShopRemarkActivity layout to tvTitle, etRemark and tvSum, and sends clicks on
 * two views to target.onClick through a debounced listener. Every view listed must exist in
 * source, or bind fails with its description. unbind nulls the three fields it assigned.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class ChangeShopRemarkActivity$$ViewBinder<T extends ChangeShopRemarkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
        // tvSum is the label the activity rewrites with the number of characters left.
        view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
        target.tvSum = finder.castView(view, R.id.tv_sum, "field 'tvSum'");
        view = finder.findRequiredView(source, 2131296651, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view and the one above are listener-only, so unbind leaves them alone.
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
        target.etRemark = null;
        target.tvSum = null;
    }
}
