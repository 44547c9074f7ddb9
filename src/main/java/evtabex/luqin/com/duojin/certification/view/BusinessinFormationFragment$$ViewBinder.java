/*
 * Connects the fragment's layout to its code: for each id it looks up the required view, stores it
 * in the matching fragment field when one exists, and attaches a click listener when the view
 * takes clicks. Every listener forwards to the one method onViewClicked, which switches on the
 * clicked view's id. The fragment reads these fields only after bind has run, which happens when
 * it inflates its layout. unbind clears the same fields when the fragment's view is destroyed, so
 * the fragment stops holding on to views from a layout that is gone.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

/**
 * Generic over the fragment type, so one binder also serves any subclass of
 * BusinessinFormationFragment.
 */
public class BusinessinFormationFragment$$ViewBinder<T extends BusinessinFormationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view only needs to stay in hand long
    // enough to be cast, stored and given a listener.
    View view;
    // findRequiredView fails with an exception carrying this description if the id is missing from
    // the inflated layout, so a layout that lacks any id listed here breaks binding.
    view = finder.findRequiredView(source, R.id.iv_has_shop, "field 'ivHasShop' and method 'onViewClicked'");
    target.ivHasShop = finder.castView(view, R.id.iv_has_shop, "field 'ivHasShop'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click
    // from such a listener is still being handled, so fast repeated taps do not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_not_have_shop, "field 'ivNotHaveShop' and method 'onViewClicked'");
    target.ivNotHaveShop = finder.castView(view, R.id.iv_not_have_shop, "field 'ivNotHaveShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored but given no listener; hasBusinessLicense only shows or hides it as a group.
    view = finder.findRequiredView(source, R.id.cl_business_license, "field 'clBusinessLicense'");
    target.clBusinessLicense = finder.castView(view, R.id.cl_business_license, "field 'clBusinessLicense'");
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_photo, "field 'ivSelectPhoto' and method 'onViewClicked'");
    target.ivSelectPhoto = finder.castView(view, R.id.iv_select_photo, "field 'ivSelectPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_photo, "field 'tvSelectPhoto'");
    target.tvSelectPhoto = finder.castView(view, R.id.tv_select_photo, "field 'tvSelectPhoto'");
    // The edit fields are stored only; initData fills them from the server and the tv_next branch
    // reads them back.
    view = finder.findRequiredView(source, R.id.et_name_of_the_merchant, "field 'etNameOfTheMerchant'");
    target.etNameOfTheMerchant = finder.castView(view, R.id.et_name_of_the_merchant, "field 'etNameOfTheMerchant'");
    view = finder.findRequiredView(source, R.id.rl_business_license_number, "field 'rlBusinessLicenseNumber'");
    target.rlBusinessLicenseNumber = finder.castView(view, R.id.rl_business_license_number, "field 'rlBusinessLicenseNumber'");
    view = finder.findRequiredView(source, R.id.et_business_license_number, "field 'etBusinessLicenseNumber'");
    target.etBusinessLicenseNumber = finder.castView(view, R.id.et_business_license_number, "field 'etBusinessLicenseNumber'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address_detail, "field 'etAddressDetail'");
    target.etAddressDetail = finder.castView(view, R.id.et_address_detail, "field 'etAddressDetail'");
    view = finder.findRequiredView(source, R.id.et_merchant_telephone, "field 'etMerchantTelephone'");
    target.etMerchantTelephone = finder.castView(view, R.id.et_merchant_telephone, "field 'etMerchantTelephone'");
    view = finder.findRequiredView(source, R.id.tv_length_of_service, "field 'tvLengthOfService' and method 'onViewClicked'");
    target.tvLengthOfService = finder.castView(view, R.id.tv_length_of_service, "field 'tvLengthOfService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_monthly_sales_volume, "field 'etMonthlySalesVolume'");
    target.etMonthlySalesVolume = finder.castView(view, R.id.et_monthly_sales_volume, "field 'etMonthlySalesVolume'");
    view = finder.findRequiredView(source, R.id.et_monthly_sales, "field 'etMonthlySales'");
    target.etMonthlySales = finder.castView(view, R.id.et_monthly_sales, "field 'etMonthlySales'");
    // The RecyclerView that initData gives a three-column grid and the photo adapter.
    view = finder.findRequiredView(source, R.id.rlv_view, "field 'rlvView'");
    target.rlvView = finder.castView(view, R.id.rlv_view, "field 'rlvView'");
    view = finder.findRequiredView(source, R.id.tv_open_shop, "field 'tvOpenshop'");
    target.tvOpenshop = finder.castView(view, R.id.tv_open_shop, "field 'tvOpenshop'");
    view = finder.findRequiredView(source, R.id.rl_open_shop, "field 'rlOpenShop'");
    target.rlOpenShop = finder.castView(view, R.id.rl_open_shop, "field 'rlOpenShop'");
    view = finder.findRequiredView(source, R.id.iv_open_shop, "field 'ivOpenShop' and method 'onViewClicked'");
    target.ivOpenShop = finder.castView(view, R.id.iv_open_shop, "field 'ivOpenShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open_shop_delete, "field 'ivOpenShopDelete' and method 'onViewClicked'");
    target.ivOpenShopDelete = finder.castView(view, R.id.iv_open_shop_delete, "field 'ivOpenShopDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next four ids get a listener but no field. unbind therefore has nothing to clear for
    // them, and their listeners stay on the views.
    view = finder.findRequiredView(source, R.id.tv_has_shop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_not_have_shop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back and tv_next route through the same onViewClicked, which moves the host between pages
    // or submits the form.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the fragment does not keep views
   * from a destroyed layout. Listeners are left on the views and go away with them.
   */
  @Override
  public void unbind(T target) {
    target.ivHasShop = null;
    target.ivNotHaveShop = null;
    target.clBusinessLicense = null;
    target.ivBusinessLicense = null;
    target.ivSelectPhoto = null;
    target.tvSelectPhoto = null;
    target.etNameOfTheMerchant = null;
    target.rlBusinessLicenseNumber = null;
    target.etBusinessLicenseNumber = null;
    target.tvAddress = null;
    target.tvShopAddress = null;
    target.etAddressDetail = null;
    target.etMerchantTelephone = null;
    target.tvLengthOfService = null;
    target.etMonthlySalesVolume = null;
    target.etMonthlySales = null;
    target.rlvView = null;
    target.tvOpenshop = null;
    target.rlOpenShop = null;
    target.ivOpenShop = null;
    target.ivOpenShopDelete = null;
  }
}
