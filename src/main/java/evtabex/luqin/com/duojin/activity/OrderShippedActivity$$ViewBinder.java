/*
 * Binds the views that OrderShippedActivity reads and wires three of its click targets to its
 * onClick. bind looks up each view by id in the source, casts it to the field's declared type and
 * assigns it. It also attaches debouncing click listeners to the delete text, the contact row and
 * the back icon. unbind clears the view fields again so the activity stops holding them. The two
 * methods are meant to be used as a pair, bind first and unbind once the views are no longer
 * needed.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.view.MyListView;

/**
 * ButterKnife.bind on an OrderShippedActivity locates this class through the "$$ViewBinder" suffix
 * on the target's class name, so renaming either class breaks the lookup.
 */
public class OrderShippedActivity$$ViewBinder<T extends evtabex.luqin.com.duojin.activity.OrderShippedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so bind fails early
    // instead of leaving a null field. The quoted description appears only in that error message.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    // castView casts to the field's type, so MyListView here must match the element in the layout,
    // or a cast error naming 'lvList' is thrown.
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
    view = finder.findRequiredView(source, R.id.rl_person, "field 'rlPerson'");
    target.rlPerson = finder.castView(view, R.id.rl_person, "field 'rlPerson'");
    // The description names both the field and the method because this view is stored and also
    // routes clicks to onClick.
    view = finder.findRequiredView(source, R.id.tv_detele, "field 'tvDetele' and method 'onClick'");
    target.tvDetele = finder.castView(view, R.id.tv_detele, "field 'tvDetele'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so one tap cannot start two delete requests. doClick passes the clicked
    // view on, and onClick tells the views apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_servicefeeamout, "field 'tvServiceFeeAmout'");
    target.tvServiceFeeAmout = finder.castView(view, R.id.tv_servicefeeamout, "field 'tvServiceFeeAmout'");
    view = finder.findRequiredView(source, R.id.tv_exhibition_name, "field 'tvExhibitionName'");
    target.tvExhibitionName = finder.castView(view, R.id.tv_exhibition_name, "field 'tvExhibitionName'");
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
    view = finder.findRequiredView(source, R.id.rl_contact, "field 'rlContact' and method 'onClick'");
    target.rlContact = finder.castView(view, R.id.rl_contact, "field 'rlContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared. The click listeners stay attached to their views, which still point
   * at the target until the views themselves are released.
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
    target.rlPerson = null;
    target.tvDetele = null;
    target.tvServiceFeeAmout = null;
    target.tvExhibitionName = null;
    target.tvClearing = null;
    target.tvSale = null;
    target.ivSale = null;
    target.tvRole = null;
    target.tvRolePrice = null;
    target.rlContact = null;
  }
}
