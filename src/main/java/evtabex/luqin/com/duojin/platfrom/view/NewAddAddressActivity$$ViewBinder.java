/*
 * Connects NewAddAddressActivity's five fields to the layout's views and routes clicks to its
 * onClick. bind casts each looked-up view into its field. The address text view is both stored and
 * made clickable, while the back icon is only made clickable, and both use debouncing listeners.
 * unbind nulls the same five fields that bind filled.
 */
package evtabex.luqin.com.duojin.platfrom.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class NewAddAddressActivity$$ViewBinder<T extends NewAddAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        // A single lookup serves both the tvAddress field and its click listener.
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etAddressDetail = finder.castView(finder.findRequiredView(source, R.id.et_address_detail, "field 'etAddressDetail'"), R.id.et_address_detail, "field 'etAddressDetail'");
        // The back icon needs only its click, which onClick turns into finish.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        target.etPhone = null;
        target.tvAddress = null;
        target.etAddressDetail = null;
    }
}
