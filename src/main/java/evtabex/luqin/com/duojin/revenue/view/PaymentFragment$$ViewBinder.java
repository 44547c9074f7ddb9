/*
 * Connects a PaymentFragment to its inflated layout through the ButterKnife library. bind looks up
 * each required view by id and stores seven of them in the fragment's package-visible fields. It
 * also gives nine clickable views listeners that all forward to the fragment's single
 * onViewClicked, which tells them apart by view id. unbind clears only the stored fields.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class PaymentFragment$$ViewBinder<T extends PaymentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // source is the root view the fragment inflated. The single local view is reused for every
    // lookup, so each find must be followed by its cast or listener before the next find
    // overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id, and the
    // quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_cant_withdraw, "field 'tvCantWithdraw'");
    // castView converts to the field's declared type, TextView here and RelativeLayout for
    // rlHistory.
    target.tvCantWithdraw = finder.castView(view, R.id.tv_cant_withdraw, "field 'tvCantWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_tobe_cleaning, "field 'tvTobeCleaning'");
    target.tvTobeCleaning = finder.castView(view, R.id.tv_tobe_cleaning, "field 'tvTobeCleaning'");
    view = finder.findRequiredView(source, R.id.tv_cleaning, "field 'tvCleaning'");
    target.tvCleaning = finder.castView(view, R.id.tv_cleaning, "field 'tvCleaning'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_old_time, "field 'tvOldTime'");
    target.tvOldTime = finder.castView(view, R.id.tv_old_time, "field 'tvOldTime'");
    view = finder.findRequiredView(source, R.id.tv_old_amount, "field 'tvOldAmount'");
    target.tvOldAmount = finder.castView(view, R.id.tv_old_amount, "field 'tvOldAmount'");
    view = finder.findRequiredView(source, R.id.rl_history, "field 'rlHistory'");
    target.rlHistory = finder.castView(view, R.id.rl_history, "field 'rlHistory'");
    view = finder.findRequiredView(source, R.id.iv_tips1, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // runs the re-enable step it posts, so a quick double tap opens one dialog or screen rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cant_withdraw, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tips2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tobe_cleaning, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tips3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cleaning, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_card, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_history only gets a listener; the row the fragment hides is rlHistory.
    view = finder.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tips4, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; the click listeners stay attached and keep a reference
    // to target until those views are released.
    target.tvCantWithdraw = null;
    target.tvTobeCleaning = null;
    target.tvCleaning = null;
    target.tvText = null;
    target.tvOldTime = null;
    target.tvOldAmount = null;
    target.rlHistory = null;
  }
}
