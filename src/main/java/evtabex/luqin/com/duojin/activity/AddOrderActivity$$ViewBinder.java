/*
 * Connects AddOrderActivity's view fields and click handling to the inflated layout. bind looks up
 * each id in source and casts it into the matching field on target. For the clickable ids it
 * installs a debouncing listener that forwards the clicked view to target.onClick, where the
 * activity's switch on view.getId() picks the action. unbind clears the same twenty fields on
 * target and leaves the listeners on the views.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class AddOrderActivity$$ViewBinder<T extends AddOrderActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws when an id is absent from source, so every id listed here must exist
   * in the layout the activity inflates. The string argument only names the field or method in
   * that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not view, so
    // reassigning view later does not change which object receives a click.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_userphone, "field 'etUserphone'");
    target.etUserphone = finder.castView(view, R.id.et_userphone, "field 'etUserphone'");
    // rl_selectpro both fills a field and gets a click listener. The activity shows and hides it,
    // and also starts SelectProActivity from it.
    view = finder.findRequiredView(source, R.id.rl_selectpro, "field 'rlSelectpro' and method 'onClick'");
    target.rlSelectpro = finder.castView(view, R.id.rl_selectpro, "field 'rlSelectpro'");
    // Clicks go through DebouncingOnClickListener, which drops a repeated click that arrives while
    // the previous one is still being dispatched. A quick double tap is therefore less likely to
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both radio buttons get listeners because the activity keeps them exclusive itself and
    // switches delivery_type inside onClick.
    view = finder.findRequiredView(source, R.id.rb_kuaidi, "field 'rbKuaidi' and method 'onClick'");
    target.rbKuaidi = finder.castView(view, R.id.rb_kuaidi, "field 'rbKuaidi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_mainjiao, "field 'rbMainjiao' and method 'onClick'");
    target.rbMainjiao = finder.castView(view, R.id.rb_mainjiao, "field 'rbMainjiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_remark_sum, "field 'tvRemarkSum'");
    target.tvRemarkSum = finder.castView(view, R.id.tv_remark_sum, "field 'tvRemarkSum'");
    view = finder.findRequiredView(source, R.id.rl_express, "field 'rlExpress' and method 'onClick'");
    target.rlExpress = finder.castView(view, R.id.rl_express, "field 'rlExpress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_express, "field 'tvExpress'");
    target.tvExpress = finder.castView(view, R.id.tv_express, "field 'tvExpress'");
    view = finder.findRequiredView(source, R.id.rl_pro, "field 'rlPro'");
    target.rlPro = finder.castView(view, R.id.rl_pro, "field 'rlPro'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'");
    target.tvQuality = finder.castView(view, R.id.tv_quality, "field 'tvQuality'");
    view = finder.findRequiredView(source, R.id.tv_prodetail, "field 'tvProdetail'");
    target.tvProdetail = finder.castView(view, R.id.tv_prodetail, "field 'tvProdetail'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.et_express, "field 'etExpress'");
    target.etExpress = finder.castView(view, R.id.et_express, "field 'etExpress'");
    view = finder.findRequiredView(source, R.id.tv_select_exp, "field 'tvSelectExp'");
    target.tvSelectExp = finder.castView(view, R.id.tv_select_exp, "field 'tvSelectExp'");
    view = finder.findRequiredView(source, R.id.sl_scroll, "field 'slScroll'");
    target.slScroll = finder.castView(view, R.id.sl_scroll, "field 'slScroll'");
    // The next four ids have no field on the activity. They are looked up only to wire their
    // clicks and are not stored.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_detele, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled and the views keep their listeners. After this call, reading any of
   * these fields on target gives null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etUserphone = null;
    target.rlSelectpro = null;
    target.rbKuaidi = null;
    target.rbMainjiao = null;
    target.etPrice = null;
    target.tvNum = null;
    target.etRemark = null;
    target.tvRemarkSum = null;
    target.rlExpress = null;
    target.tvExpress = null;
    target.rlPro = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvQuality = null;
    target.tvProdetail = null;
    target.tvPrice = null;
    target.etExpress = null;
    target.tvSelectExp = null;
    target.slScroll = null;
  }
}
