/*
 * Connects the five views of an EarnestMoneyDetailAdapter row holder (time, number, price, detail
 * label and instalment icon) by id in bind, and clears the same five fields in unbind. The two
 * methods must stay in step whenever a view is added or removed.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class EarnestMoneyDetailAdapter$ViewHolder$$ViewBinder<T extends EarnestMoneyDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
        target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
        // The instalment icon is required here even though the adapter always hides it, so the row
        // layout must still contain that id.
        view = finder.findRequiredView(source, R.id.iv_instalment, "field 'ivInstalment'");
        target.ivInstalment = finder.castView(view, R.id.iv_instalment, "field 'ivInstalment'");
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.tvNumber = null;
        target.tvPrice = null;
        target.tvDetail = null;
        target.ivInstalment = null;
    }
}
