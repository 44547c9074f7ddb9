/*
 * Wires OrderManagerActivity's views to its fields and its click handler. bind looks up each view
 * in source by id, casts it into the matching field of target, and sends clicks on two views to
 * target.onClick through debouncing listeners. unbind clears the four fields so the target stops
 * holding the views.
 */
package evtabex.luqin.com.duojin.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtabex.luqin.com.duojin.R;

public class OrderManagerActivity$$ViewBinder<T extends OrderManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent instead of returning null, so each field set
    // in bind is non-null afterwards; the quoted text names the field in that error.
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.vp_order, "field 'vpOrder'");
    target.vpOrder = (ViewPager) finder.castView(view, R.id.vp_order, "field 'vpOrder'");
    view = finder.findRequiredView(source, R.id.id_indicator, "field 'idIndicator'");
    target.idIndicator = (MagicIndicator) finder.castView(view, R.id.id_indicator, "field 'idIndicator'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = (ImageView) finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131296651, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.vpOrder = null;
    target.idIndicator = null;
    target.ivMessage = null;
  }
}
