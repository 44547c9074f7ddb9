/*
 * Binds the three text views of a VIP list row holder: bind looks up each id in the source view
 * and casts it into the matching holder field, and unbind nulls those same fields so the holder
 * stops referencing the row's views.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class VipManagerAdapter$ViewHolder$$ViewBinder<T extends VipManagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the row layout, and the quoted field
        // name is used in that error message.
        view = finder.findRequiredView(source, R.id.tv_buyername, "field 'tvBuyername'");
        target.tvBuyername = finder.castView(view, R.id.tv_buyername, "field 'tvBuyername'");
        view = finder.findRequiredView(source, R.id.tv_buytimer, "field 'tvBuytimer'");
        target.tvBuytimer = finder.castView(view, R.id.tv_buytimer, "field 'tvBuytimer'");
        view = finder.findRequiredView(source, R.id.tv_pricesum, "field 'tvPricesum'");
        target.tvPricesum = finder.castView(view, R.id.tv_pricesum, "field 'tvPricesum'");
    }

    @Override
    public void unbind(T target) {
        target.tvBuyername = null;
        target.tvBuytimer = null;
        target.tvPricesum = null;
    }
}
