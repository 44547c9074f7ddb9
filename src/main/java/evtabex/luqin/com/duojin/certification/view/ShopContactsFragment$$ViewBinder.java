/*
 * Connects the shop contact screen's views to ShopContactsFragment and sends clicks on tv_next and
 * tv_back to its onViewClicked through debounced listeners. bind finds each required id in source,
 * casts it to the field's type and assigns it. unbind nulls the four fields. The fragment triggers
 * these through ButterKnife.bind in initView and ButterKnife.unbind in onDestroyView.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class ShopContactsFragment$$ViewBinder<T extends evtabex.luqin.com.duojin.certification.view.ShopContactsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_position, "field 'etPosition'");
    target.etPosition = finder.castView(view, R.id.et_position, "field 'etPosition'");
    view = finder.findRequiredView(source, R.id.et_telephone, "field 'etTelephone'");
    target.etTelephone = finder.castView(view, R.id.et_telephone, "field 'etTelephone'");
    // tv_next is both stored and clickable, because the fragment relabels it after binding.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_back is needed only for its listener, so no field is set for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etPosition = null;
    target.etTelephone = null;
    target.tvNext = null;
  }
}
