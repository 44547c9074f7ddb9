/*
 * Connects MyBankActivity's layout to its four text fields and sends clicks on the back button and
 * the change button to the activity's onClick(View). bind runs when the activity calls
 * ButterKnife.bind(this) after setContentView; findRequiredView fails at that point if any of
 * these ids is missing from the layout. unbind clears only the four fields.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class MyBankActivity$$ViewBinder<T extends MyBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard'");
    target.tvBankCard = finder.castView(view, R.id.tv_bank_card, "field 'tvBankCard'");
    view = finder.findRequiredView(source, R.id.tv_name_phone, "field 'tvNamePhone'");
    target.tvNamePhone = finder.castView(view, R.id.tv_name_phone, "field 'tvNamePhone'");
    // These two views are bound for clicks only and get no field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
   * Listeners set in bind remain on the views; only the field references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvBankName = null;
    target.tvBankCard = null;
    target.tvNamePhone = null;
  }
}
