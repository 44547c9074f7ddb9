/*
 * Binds the views of an OrderTobeShippedActivity to its fields and its click handler. bind looks
 * up each required id in source through the Finder, casts the view to the field's type and stores
 * it on the target. It also attaches debounced listeners that send clicks on the back icon, the
 * button row and the contact row to target.onClick. unbind clears every field that bind set, so it
 * is meant to run after bind. It does not remove the listeners.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

/**
 * The type bound T lets one binder serve the activity and its subclasses. Every field is written
 * directly from this class, so none of them can be private.
 */
public class OrderTobeShippedActivity$$ViewBinder<T extends OrderTobeShippedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, so every id listed here must exist
   * in the inflated layout. The text argument names the field or method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. It matters only for the three entries that also
    // get a listener, where it must still hold that view when setOnClickListener runs.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'");
    target.tvQuality = finder.castView(view, R.id.tv_quality, "field 'tvQuality'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_price_sum, "field 'tvPriceSum'");
    target.tvPriceSum = finder.castView(view, R.id.tv_price_sum, "field 'tvPriceSum'");
    view = finder.findRequiredView(source, R.id.tv_pay_method, "field 'tvPayMethod'");
    target.tvPayMethod = finder.castView(view, R.id.tv_pay_method, "field 'tvPayMethod'");
    view = finder.findRequiredView(source, R.id.tv_down_payment, "field 'tvDownPayment'");
    target.tvDownPayment = finder.castView(view, R.id.tv_down_payment, "field 'tvDownPayment'");
    view = finder.findRequiredView(source, R.id.tv_reality_price, "field 'tvRealityPrice'");
    target.tvRealityPrice = finder.castView(view, R.id.tv_reality_price, "field 'tvRealityPrice'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'");
    target.tvRemarks = finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
    view = finder.findRequiredView(source, R.id.tv_servicefeeamout, "field 'tvServiceFeeAmout'");
    target.tvServiceFeeAmout = finder.castView(view, R.id.tv_servicefeeamout, "field 'tvServiceFeeAmout'");
    // ll_button is both a field and a click source, so the listener goes on the same view that was
    // just cast into llButton.
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton' and method 'onClick'");
    target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
    // DebouncingOnClickListener ignores a click that comes right after one it has already handled,
    // so a quick double tap opens the notice dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, which tells them apart by v.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clearing, "field 'tvClearing'");
    target.tvClearing = finder.castView(view, R.id.tv_clearing, "field 'tvClearing'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    view = finder.findRequiredView(source, R.id.iv_sale, "field 'ivSale'");
    target.ivSale = finder.castView(view, R.id.iv_sale, "field 'ivSale'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'");
    target.tvRole = finder.castView(view, R.id.tv_role, "field 'tvRole'");
    view = finder.findRequiredView(source, R.id.tv_role_price, "field 'tvRolePrice'");
    target.tvRolePrice = finder.castView(view, R.id.tv_role_price, "field 'tvRolePrice'");
    // The contact row is wired the same way as the button row: a stored field plus a forwarded
    // click.
    view = finder.findRequiredView(source, R.id.rl_contact, "field 'rlContact' and method 'onClick'");
    target.rlContact = finder.castView(view, R.id.rl_contact, "field 'rlContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exhibition_name, "field 'tvExhibitionName'");
    target.tvExhibitionName = finder.castView(view, R.id.tv_exhibition_name, "field 'tvExhibitionName'");
    // iv_back is looked up only for its click. No field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the activity drops its view
   * references. The click listeners set on those views still hold target.
   */
  @Override public void unbind(T target) {
    target.lvList = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.ivIcon = null;
    target.tvBrand = null;
    target.tvQuality = null;
    target.tvDetail = null;
    target.tvPrice = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvPriceSum = null;
    target.tvPayMethod = null;
    target.tvDownPayment = null;
    target.tvRealityPrice = null;
    target.tvRemarks = null;
    target.tvServiceFeeAmout = null;
    target.llButton = null;
    target.tvClearing = null;
    target.tvSale = null;
    target.ivSale = null;
    target.tvRole = null;
    target.tvRolePrice = null;
    target.rlContact = null;
    target.tvExhibitionName = null;
  }
}
