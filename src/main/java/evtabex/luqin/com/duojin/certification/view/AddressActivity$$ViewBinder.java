/*
 * Binds AddressActivity's views through ButterKnife's Finder. bind looks up each required view by
 * id, casts it into the matching target field and gives one view a debounced click listener that
 * forwards to onViewClicked. unbind clears the view fields afterwards. Every lookup is required,
 * so a layout without one of these ids fails at bind time with the quoted description.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    target.lvProvince = finder.castView(finder.findRequiredView(source, R.id.lv_province, "field 'lvProvince'"), R.id.lv_province, "field 'lvProvince'");
    target.lvCity = finder.castView(finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'"), R.id.lv_city, "field 'lvCity'");
    target.lvCounty = finder.castView(finder.findRequiredView(source, R.id.lv_county, "field 'lvCounty'"), R.id.lv_county, "field 'lvCounty'");
    // This view is looked up only to attach its listener and is not stored in a field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, 2131296651, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.lvProvince = null;
    target.lvCity = null;
    target.lvCounty = null;
  }
}
