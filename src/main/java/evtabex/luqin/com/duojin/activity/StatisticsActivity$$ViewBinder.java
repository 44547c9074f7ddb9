/*
 * Connects StatisticsActivity's layout views to its package-private fields and sends clicks on ten
 * of them to the activity's single onClick method. bind looks up each id in source through the
 * Finder, casts the view to the field's type and assigns it. Where a method is bound, it then
 * attaches a debounced click listener. unbind only clears the 27 fields again. bind has to run
 * before the activity touches any view field, and after unbind those fields read null.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;

import evtabex.luqin.com.duojin.R;

/**
 * Generic over T, so the same binder also fits any subclass of StatisticsActivity. It writes the
 * target's fields directly, so those fields must not be private.
 */
public class StatisticsActivity$$ViewBinder<T extends evtabex.luqin.com.duojin.activity.StatisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what finder searches for each id. A missing id makes findRequiredView throw with the
   * quoted field and method names, and castView throws when the view is not of the field's type.
   * Layout ids and field types must therefore match this list.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it is only needed until the field is set and any
    // listener is attached.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    // ButterKnife's debouncing listener shares one enabled flag across all its instances. After
    // one click, every bound view ignores clicks until the main thread runs the re-enable it
    // posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which branches on the id of the clicked view.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sevenday, "field 'tvSevenday' and method 'onClick'");
    target.tvSevenday = finder.castView(view, R.id.tv_sevenday, "field 'tvSevenday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_assign, "field 'tvAssign' and method 'onClick'");
    target.tvAssign = finder.castView(view, R.id.tv_assign, "field 'tvAssign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tv_sum, "field 'tvSum'");
    // The switch gets a click listener here as well as the checked-change listener that parseJson
    // adds. onClick has no case for this id, so only the checked-change listener acts on a toggle.
    view = finder.findRequiredView(source, R.id.sw_switch, "field 'swSwitch' and method 'onClick'");
    target.swSwitch = finder.castView(view, R.id.sw_switch, "field 'swSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_riqi, "field 'llRiqi'");
    target.llRiqi = finder.castView(view, R.id.ll_riqi, "field 'llRiqi'");
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'");
    target.tvText1 = finder.castView(view, R.id.tv_text1, "field 'tvText1'");
    view = finder.findRequiredView(source, R.id.price1, "field 'price1'");
    target.price1 = finder.castView(view, R.id.price1, "field 'price1'");
    view = finder.findRequiredView(source, R.id.tv_sum1, "field 'tvSum1'");
    target.tvSum1 = finder.castView(view, R.id.tv_sum1, "field 'tvSum1'");
    view = finder.findRequiredView(source, R.id.sw_switch1, "field 'swSwitch1' and method 'onClick'");
    target.swSwitch1 = finder.castView(view, R.id.sw_switch1, "field 'swSwitch1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhiding, "field 'llZhiding'");
    target.llZhiding = finder.castView(view, R.id.ll_zhiding, "field 'llZhiding'");
    // etBegin and etEnd are TextViews; a click opens a date picker through onClick rather than
    // taking typed text.
    view = finder.findRequiredView(source, R.id.et_begin, "field 'etBegin' and method 'onClick'");
    target.etBegin = finder.castView(view, R.id.et_begin, "field 'etBegin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_end, "field 'etEnd' and method 'onClick'");
    target.etEnd = finder.castView(view, R.id.et_end, "field 'etEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiaoshoue1, "field 'tvXiaoshoue1'");
    target.tvXiaoshoue1 = finder.castView(view, R.id.tv_xiaoshoue1, "field 'tvXiaoshoue1'");
    view = finder.findRequiredView(source, R.id.dingdan1, "field 'dingdan1'");
    target.dingdan1 = finder.castView(view, R.id.dingdan1, "field 'dingdan1'");
    // The view with this id is cast to PieChart, so the layout must declare that chart type there.
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pieChart'");
    target.pieChart = finder.castView(view, R.id.pie_chart, "field 'pieChart'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_price_1, "field 'tvPrice1'");
    target.tvPrice1 = finder.castView(view, R.id.tv_price_1, "field 'tvPrice1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_price_2, "field 'tvPrice2'");
    target.tvPrice2 = finder.castView(view, R.id.tv_price_2, "field 'tvPrice2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_price_3, "field 'tvPrice3'");
    target.tvPrice3 = finder.castView(view, R.id.tv_price_3, "field 'tvPrice3'");
    // iv_back gets no field, only a click listener, which makes onClick finish the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned. The click listeners stay attached to the views, and
   * iv_back has no field to clear.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvToday = null;
    target.tvSevenday = null;
    target.tvMonth = null;
    target.tvAssign = null;
    target.tvText = null;
    target.tvPrice = null;
    target.tvSum = null;
    target.swSwitch = null;
    target.llRiqi = null;
    target.tvText1 = null;
    target.price1 = null;
    target.tvSum1 = null;
    target.swSwitch1 = null;
    target.llZhiding = null;
    target.etBegin = null;
    target.etEnd = null;
    target.tvSearch = null;
    target.tvXiaoshoue1 = null;
    target.dingdan1 = null;
    target.pieChart = null;
    target.tv1 = null;
    target.tvPrice1 = null;
    target.tv2 = null;
    target.tvPrice2 = null;
    target.tv3 = null;
    target.tvPrice3 = null;
  }
}
