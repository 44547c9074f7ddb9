/*
 * Wires the fragment's views and click handling at bind time. Each required view is looked up in
 * the source by id, cast, and stored in the target's field. The reset, back and next views each
 * get a debouncing listener that forwards to the target's onViewClicked. unbind clears the four
 * stored fields, so it is the counterpart of bind.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class OperatorCertificationFragment$$ViewBinder<T extends OperatorCertificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain every id used here.
    view = finder.findRequiredView(source, R.id.tv_cell_phone_number, "field 'tvCellPhoneNumber'");
    target.tvCellPhoneNumber = finder.castView(view, R.id.tv_cell_phone_number, "field 'tvCellPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tvOperate'");
    target.tvOperate = finder.castView(view, R.id.tv_operate, "field 'tvOperate'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    // Back and next are bound for clicks only; no field keeps them, which is why unbind does not
    // touch them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvCellPhoneNumber = null;
    target.tvOperate = null;
    target.tvReset = null;
    target.etPwd = null;
  }
}
