/*
 * Copies twelve views out of an inflated order-row layout into the matching fields of an
 * OrderShippedAdapter.ViewHolder, and clears them again. ButterKnife.bind in the holder's
 * constructor leads here, so every field is set before that constructor goes on to read tvSale.
 * unbind nulls the same twelve fields but leaves saleText, which this binder never sets.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class OrderShippedAdapter$ViewHolder$$ViewBinder<T extends OrderShippedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
        target.ivInstalment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_instalment, "field 'ivInstalment'"), R.id.iv_instalment, "field 'ivInstalment'");
        target.tvBrand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'"), R.id.tv_brand, "field 'tvBrand'");
        target.tvQualitie = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_qualitie, "field 'tvQualitie'"), R.id.tv_qualitie, "field 'tvQualitie'");
        target.tvDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'"), R.id.tv_detail, "field 'tvDetail'");
        target.tvExhibition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exhibition, "field 'tvExhibition'"), R.id.tv_exhibition, "field 'tvExhibition'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvChange = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'"), R.id.tv_change, "field 'tvChange'");
        target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
        target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.tvSale = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'"), R.id.tv_sale, "field 'tvSale'");
        target.ivSale = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sale, "field 'ivSale'"), R.id.iv_sale, "field 'ivSale'");
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.ivInstalment = null;
        target.tvBrand = null;
        target.tvQualitie = null;
        target.tvDetail = null;
        target.tvExhibition = null;
        target.tvPrice = null;
        target.tvChange = null;
        target.tvCancel = null;
        target.tvAmount = null;
        target.tvSale = null;
        target.ivSale = null;
    }
}
