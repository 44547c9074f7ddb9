/*
 * Binds the two password inputs and the agree text view into the fragment's fields. Clicks on the
 * agree and next views go to the fragment's onClick, which dispatches on view id; the next view
 * gets only a listener and no field. Clicks pass through DebouncingOnClickListener, which ignores
 * clicks in quick succession. unbind clears the three fields but leaves the listeners attached.
 */
package evtabex.luqin.com.duojin.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class SetPassWordFragment$$ViewBinder<T extends SetPassWordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_password2, "field 'etPassword2'");
    target.etPassword2 = finder.castView(view, R.id.et_password2, "field 'etPassword2'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPassword = null;
    target.etPassword2 = null;
    target.tvAgree = null;
  }
}
