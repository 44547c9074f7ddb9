/*
 * Binds the explanation screen through ButterKnife's Finder. tvTitle, tvTips and ivConsent are
 * stored in the target. Four views, namely tvTips, ivConsent, the view with the numeric id and
 * tv_ok, each get their own debounced listener. Every listener passes the clicked view to the
 * single onViewClicked(View), which tells the actions apart by view id.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class MerchantCertificationExplainActivity$$ViewBinder<T extends MerchantCertificationExplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_consent, "field 'ivConsent' and method 'onViewClicked'");
    target.ivConsent = finder.castView(view, R.id.iv_consent, "field 'ivConsent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and tv_ok are looked up only to attach listeners and are not stored, so unbind
    // clears just the three fields.
    view = finder.findRequiredView(source, 2131296651, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTips = null;
    target.ivConsent = null;
  }
}
