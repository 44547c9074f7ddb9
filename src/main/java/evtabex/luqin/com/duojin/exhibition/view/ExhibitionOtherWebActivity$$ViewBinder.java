/*
 * Looks up the required FrameLayout ff in the inflated layout and stores it in the field
 * ExhibitionOtherWebActivity uses to host its web page; unbind clears that field again.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class ExhibitionOtherWebActivity$$ViewBinder<T extends ExhibitionOtherWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    target.ff = finder.<FrameLayout>castView(view = finder.findRequiredView(source, R.id.ff, "field 'ff'"), R.id.ff, "field 'ff'");
  }

  @Override
  public void unbind(T target) {
    target.ff = null;
  }
}
