/*
 * Binds ivBack, tvTitle, ivTitle and vpView of MerchantCertificationActivity through ButterKnife's
 * Finder; each is a required view cast into its target field. The view with the numeric id is both
 * stored as ivBack and given a debounced click listener that calls onViewClicked. unbind sets all
 * four fields back to null.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.view.NoScrollViewPager;

public class MerchantCertificationActivity$$ViewBinder<T extends MerchantCertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296651, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, 2131296651, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // If the title or pager lookup fails, bind throws with the quoted field description instead of
    // leaving the field unset.
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    target.ivTitle = finder.castView(finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'"), R.id.iv_title, "field 'ivTitle'");
    target.vpView = finder.castView(finder.findRequiredView(source, R.id.vp_view, "field 'vpView'"), R.id.vp_view, "field 'vpView'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivTitle = null;
    target.vpView = null;
  }
}
