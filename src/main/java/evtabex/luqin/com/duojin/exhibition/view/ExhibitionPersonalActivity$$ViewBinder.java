/*
 * Binds the profile-editing activity's views and click handlers after its layout is inflated. bind
 * looks up each required view from the source and casts it into the target's field. The icon and
 * save views get debounced listeners that both call the target's single onViewClicked, which then
 * switches on the view id. unbind nulls the same fields so the activity stops holding view
 * references once destroyed. bind has to run after the layout exists, because findRequiredView
 * throws when an id is absent.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class ExhibitionPersonalActivity$$ViewBinder<T extends evtabex.luqin.com.duojin.exhibition.view.ExhibitionPersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back arrow is looked up by its raw numeric id rather than an R constant; it is only
    // stored here, and the activity attaches its own listener.
    view = finder.findRequiredView(source, 2131296651, "field 'ivBack'");
    target.ivBack = finder.castView(view, 2131296651, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    // The icon is both a field and a click target; the debouncing listener drops a rapid second
    // tap, so the photo picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'");
    target.etShopName = finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    view = finder.findRequiredView(source, R.id.et_shop_wxid, "field 'etShopWxid'");
    target.etShopWxid = finder.castView(view, R.id.et_shop_wxid, "field 'etShopWxid'");
    view = finder.findRequiredView(source, R.id.et_shop_remark, "field 'etShopRemark'");
    target.etShopRemark = finder.castView(view, R.id.et_shop_remark, "field 'etShopRemark'");
    // The save button is never stored in a field, so only its listener is kept and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the five fields set in bind; the listeners stay attached to the views.
    target.ivBack = null;
    target.ivIcon = null;
    target.etShopName = null;
    target.etShopWxid = null;
    target.etShopRemark = null;
  }
}
