/*
 * Binds four views of the quality-picker layout to SelectQualityActivity fields through
 * ButterKnife and makes iv_message close the activity through its no-argument onClick. bind must
 * run before the fields are used, and unbind sets them back to null.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class SelectQualityActivity$$ViewBinder<T extends SelectQualityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296651, "field 'ivBack'");
    target.ivBack = finder.castView(view, 2131296651, "field 'ivBack'");
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    // The target's onClick takes no view, so the listener's view argument is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gv_view, "field 'gvView'");
    target.gvView = finder.castView(view, R.id.gv_view, "field 'gvView'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMessage = null;
    target.gvView = null;
  }
}
