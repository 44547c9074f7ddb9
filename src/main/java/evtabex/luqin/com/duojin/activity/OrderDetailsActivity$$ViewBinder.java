/*
 * Connects the order-details screen's views to the activity's fields and sends their clicks to its
 * single onClick handler. bind looks up each view by resource id in the source, casts it to the
 * field's type and stores it in the target. Six of those views (tv_sale, iv_sale, rl_contact,
 * iv_back, tv_cancel, tv_change) also get a debouncing listener that hands the clicked view to
 * target.onClick, which then switches on the view id. unbind sets the same 26 fields back to null
 * but leaves the listeners on the views. The activity calls ButterKnife.bind right after
 * setContentView, so the ids are in the content when bind runs.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

/**
 * T is bounded by OrderDetailsActivity so bind can assign the activity's package-private view
 * fields and call its onClick directly.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in the source; the quoted text only names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    // castView converts the found View to the field's declared type and fails with the same
    // description if the type does not match.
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
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.tv_servicefeeamout, "field 'tvServiceFeeAmout'");
    target.tvServiceFeeAmout = finder.castView(view, R.id.tv_servicefeeamout, "field 'tvServiceFeeAmout'");
    view = finder.findRequiredView(source, R.id.tv_clearing, "field 'tvClearing'");
    target.tvClearing = finder.castView(view, R.id.tv_clearing, "field 'tvClearing'");
    // This description names both the field and the method, because tv_sale is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onClick'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap runs
    // onClick only once. For tv_sale this listener is replaced when the activity later sets its
    // own tip-dialog listener for order types 1 to 3.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final, so this callback keeps the activity it was bound to and passes the
        // clicked view on unchanged.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sale, "field 'ivSale' and method 'onClick'");
    target.ivSale = finder.castView(view, R.id.iv_sale, "field 'ivSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'");
    target.tvRole = finder.castView(view, R.id.tv_role, "field 'tvRole'");
    view = finder.findRequiredView(source, R.id.tv_role_price, "field 'tvRolePrice'");
    target.tvRolePrice = finder.castView(view, R.id.tv_role_price, "field 'tvRolePrice'");
    view = finder.findRequiredView(source, R.id.tv_exhibition_name, "field 'tvExhibitionName'");
    target.tvExhibitionName = finder.castView(view, R.id.tv_exhibition_name, "field 'tvExhibitionName'");
    view = finder.findRequiredView(source, R.id.rl_contact, "field 'rlContact' and method 'onClick'");
    target.rlContact = finder.castView(view, R.id.rl_contact, "field 'rlContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has no field and only gets a listener, so unbind has nothing to clear for it; the
    // same holds for tv_cancel and tv_change below.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind clears exactly the fields that bind assigned and leaves click-only views untouched.
   */
  @Override
  public void unbind(T target) {
    // After these assignments, any use of a view field throws a NullPointerException until bind
    // runs again.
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
    target.llButton = null;
    target.tvServiceFeeAmout = null;
    target.tvClearing = null;
    target.tvSale = null;
    target.ivSale = null;
    target.tvRole = null;
    target.tvRolePrice = null;
    target.tvExhibitionName = null;
    target.rlContact = null;
  }
}
