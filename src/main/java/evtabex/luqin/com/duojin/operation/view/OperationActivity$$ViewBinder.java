/*
 * Binds OperationActivity's title field and sends clicks from five views to its single
 * onClick(View), which tells them apart by id.
 */
package evtabex.luqin.com.duojin.operation.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class OperationActivity$$ViewBinder<T extends OperationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the field when the id is absent, so every
        // view bound here must exist in the bound layout.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, 2131297513, "field 'tvTitle'"), 2131297513, "field 'tvTitle'");
        ((View) finder.findRequiredView(source, 2131296651, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Each listener passes the clicked view through, because onClick switches on
            // view.getId(); debouncing collapses rapid repeat taps into one call.
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_preview, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_banner, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_event, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_subject, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only tvTitle is cleared; the five click listeners stay attached to their views.
        target.tvTitle = null;
    }
}
