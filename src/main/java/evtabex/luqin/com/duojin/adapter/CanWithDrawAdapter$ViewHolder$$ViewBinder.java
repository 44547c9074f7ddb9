/*
 * Connects the seven views of a CanWithDrawAdapter row holder. bind looks up each id in source
 * through the finder and casts it into the holder field of the same name. unbind sets those same
 * fields back to null. The two methods have to cover the same fields, so a view added to the
 * holder needs a line in each.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class CanWithDrawAdapter$ViewHolder$$ViewBinder<T extends CanWithDrawAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A required lookup fails instead of yielding null when the id is absent, so every id
        // listed here must exist in the row layout that gets bound.
        view = finder.findRequiredView(source, R.id.scb_check, "field 'scbCheck'");
        target.scbCheck = finder.castView(view, R.id.scb_check, "field 'scbCheck'");
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_instalment, "field 'tvInstalment'");
        target.tvInstalment = finder.castView(view, R.id.tv_instalment, "field 'tvInstalment'");
        view = finder.findRequiredView(source, R.id.iv_release, "field 'ivRelease'");
        target.ivRelease = finder.castView(view, R.id.iv_release, "field 'ivRelease'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each reference lets the holder drop its hold on the row's views once it is
        // unbound.
        target.scbCheck = null;
        target.tvOrderId = null;
        target.tvPrice = null;
        target.tvName = null;
        target.tvInstalment = null;
        target.ivRelease = null;
        target.lvList = null;
    }
}
