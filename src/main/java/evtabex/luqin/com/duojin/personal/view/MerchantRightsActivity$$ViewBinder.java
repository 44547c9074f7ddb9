/*
 * Connects MerchantRightsActivity's view fields to its layout. bind looks up each id in the
 * source, casts the view to the field's type and stores it, then attaches click handlers that
 * forward to onViewClicked. unbind clears the same fields.
 */
package evtabex.luqin.com.duojin.personal.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class MerchantRightsActivity$$ViewBinder<T extends MerchantRightsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id listed
    // here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.rl_payment_status, "field 'rlPaymenyStatus'");
    target.rlPaymenyStatus = finder.castView(view, R.id.rl_payment_status, "field 'rlPaymenyStatus'");
    view = finder.findRequiredView(source, R.id.tv_payment_status, "field 'tvPaymentStatus'");
    target.tvPaymentStatus = finder.castView(view, R.id.tv_payment_status, "field 'tvPaymentStatus'");
    // The payment button is both stored in tvPayment and wired to onViewClicked, which tells it
    // apart from the back button by its id.
    view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
    target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
    // The debouncing listener drops a second click delivered before it re-enables itself, so
    // repeated taps arriving together trigger onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_open, "field 'llOpen'");
    target.llOpen = finder.castView(view, R.id.ll_open, "field 'llOpen'");
    view = finder.findRequiredView(source, R.id.tv_not_open, "field 'tvNotOpen'");
    target.tvNotOpen = finder.castView(view, R.id.tv_not_open, "field 'tvNotOpen'");
    // The back button is bound only for its click and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views themselves.
    target.tvTitle = null;
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.ivLevel = null;
    target.tvPrice = null;
    target.rlPaymenyStatus = null;
    target.tvPaymentStatus = null;
    target.tvPayment = null;
    target.llOpen = null;
    target.tvNotOpen = null;
  }
}
