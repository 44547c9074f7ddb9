/*
 * Wires the views of the order detail screen into ExhibitionOrderDetailActivity and releases them
 * again. bind looks up each required view in source by its resource id, checks its type and stores
 * it in the matching field of target. It then attaches a debounced click handler to the back
 * button that forwards to target.onClick. unbind clears the same fields so the activity no longer
 * holds its views. bind must run after the layout is inflated, because a view missing from it
 * makes the lookup fail.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.view.MyListView;

/**
 * The type bound on T lets the binder write the package-private view fields of
 * ExhibitionOrderDetailActivity or of any subclass of it.
 */
public class ExhibitionOrderDetailActivity$$ViewBinder<T extends ExhibitionOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view in turn; only its last value, the back button, is used after the
    // field assignments.
    View view;
    // The description string names the field, so a failed lookup or a view of the wrong type
    // reports which field could not be bound.
    target.lvList = finder.<MyListView>castView(view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'"), R.id.lv_list, "field 'lvList'");
    target.tvTitle = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvName = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPhone = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvLocation = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");
    target.ivIcon = finder.<ImageView>castView(view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvBrand = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'"), R.id.tv_brand, "field 'tvBrand'");
    target.tvQuality = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'"), R.id.tv_quality, "field 'tvQuality'");
    target.tvDetail = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'"), R.id.tv_detail, "field 'tvDetail'");
    target.tvPrice = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvOrderNumber = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderTime = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvPriceSum = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_price_sum, "field 'tvPriceSum'"), R.id.tv_price_sum, "field 'tvPriceSum'");
    target.tvPayMethod = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_pay_method, "field 'tvPayMethod'"), R.id.tv_pay_method, "field 'tvPayMethod'");
    target.tvDownPayment = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_down_payment, "field 'tvDownPayment'"), R.id.tv_down_payment, "field 'tvDownPayment'");
    target.tvRealityPrice = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_reality_price, "field 'tvRealityPrice'"), R.id.tv_reality_price, "field 'tvRealityPrice'");
    target.tvRemarks = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'"), R.id.tv_remarks, "field 'tvRemarks'");
    // rlPerson is the one layout container bound here; the activity hides it rather than writing
    // text into it.
    target.rlPerson = finder.<RelativeLayout>castView(view = finder.findRequiredView(source, R.id.rl_person, "field 'rlPerson'"), R.id.rl_person, "field 'rlPerson'");
    target.tvServiceFeeAmout = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_servicefeeamout, "field 'tvServiceFeeAmout'"), R.id.tv_servicefeeamout, "field 'tvServiceFeeAmout'");
    target.tvExhibitionName = finder.<TextView>castView(view = finder.findRequiredView(source, R.id.tv_exhibition_name, "field 'tvExhibitionName'"), R.id.tv_exhibition_name, "field 'tvExhibitionName'");
    // The back button is not stored in a field, so it is reachable only through this listener; the
    // description names the target method instead of a field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order; the listener on the back button stays
    // attached to its view.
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
    target.tvServiceFeeAmout = null;
    target.tvExhibitionName = null;
  }
}
