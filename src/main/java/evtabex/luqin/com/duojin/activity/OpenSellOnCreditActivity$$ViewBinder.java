/*
 * Connects OpenSellOnCreditActivity's view fields and click handling to its inflated layout. bind
 * looks up each view by id, casts it into the matching field, and gives the agreement checkbox,
 * back and open views a debouncing listener that forwards to onViewClicked, where the view id
 * chooses the action. unbind clears only the three fields; the listeners stay attached to the
 * views.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class OpenSellOnCreditActivity$$ViewBinder<T extends OpenSellOnCreditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing, so every view
        // listed here must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement' and method 'onViewClicked'");
        target.cbAgreement = (CheckBox) finder.castView(view, R.id.cb_agreement, "field 'cbAgreement'");
        // The debouncing listener drops further clicks that are posted before the first one is
        // handled, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fl_view, "field 'flView'");
        target.flView = (FrameLayout) finder.castView(view, R.id.fl_view, "field 'flView'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_open, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.cbAgreement = null;
        target.flView = null;
    }
}
