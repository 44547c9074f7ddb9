/*
 * Fills the view fields of AddProActivity from its inflated layout and sends clicks on many of
 * those views to the activity's single onClick(View) handler, using ButterKnife's Finder. bind
 * looks up each id in source with findRequiredView, casts the view into the matching field, and
 * attaches a DebouncingOnClickListener to each id that also serves onClick. unbind sets every
 * field back to null. AddProActivity calls ButterKnife.bind in initView after setContentView and
 * ButterKnife.unbind in onDestroy, so the fields hold views only between those two calls.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

/**
 * The bound T extends AddProActivity, so this binder also fills the fields of any subclass. The
 * fields are assigned directly, so they must stay non-private in the activity.
 */
public class AddProActivity$$ViewBinder<T extends AddProActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView infers its target type from the field it is assigned to. Changing a field's type in
    // AddProActivity changes the cast here, and a layout view of the wrong class fails during bind
    // rather than later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.et_jinjia, "field 'etJinjia'");
    target.etJinjia = finder.castView(view, R.id.et_jinjia, "field 'etJinjia'");
    view = finder.findRequiredView(source, R.id.et_yuanjia, "field 'etYuanjia'");
    target.etYuanjia = finder.castView(view, R.id.et_yuanjia, "field 'etYuanjia'");
    view = finder.findRequiredView(source, R.id.tv_shoujia, "field 'tvShoujia'");
    target.tvShoujia = finder.castView(view, R.id.tv_shoujia, "field 'tvShoujia'");
    view = finder.findRequiredView(source, R.id.et_shoujia, "field 'etShoujia'");
    target.etShoujia = finder.castView(view, R.id.et_shoujia, "field 'etShoujia'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'");
    target.tvQuality = finder.castView(view, R.id.tv_quality, "field 'tvQuality'");
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gv_photo, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.et_stock, "field 'etStock'");
    target.etStock = finder.castView(view, R.id.et_stock, "field 'etStock'");
    // This description names both the field and the onClick method, because the same view is
    // stored and also given a listener.
    view = finder.findRequiredView(source, R.id.tv_remark_tips, "field 'tvRemarkTips' and method 'onClick'");
    target.tvRemarkTips = finder.castView(view, R.id.tv_remark_tips, "field 'tvRemarkTips'");
    // Each clickable view gets its own DebouncingOnClickListener instance. That listener ignores a
    // click that arrives while a previous click is still being debounced, so a quick double tap on
    // a button such as save reaches onClick once instead of twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards to the same target.onClick, which switches on the view id.
          // Adding a new clickable view therefore needs both a listener here and a matching case
          // in AddProActivity.onClick.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_remark_sum, "field 'tvRemarkSum'");
    target.tvRemarkSum = finder.castView(view, R.id.tv_remark_sum, "field 'tvRemarkSum'");
    view = finder.findRequiredView(source, R.id.tv_neutral, "field 'tvNeutral' and method 'onClick'");
    target.tvNeutral = finder.castView(view, R.id.tv_neutral, "field 'tvNeutral'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onClick'");
    target.tvMan = finder.castView(view, R.id.tv_man, "field 'tvMan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_lady, "field 'tvLady' and method 'onClick'");
    target.tvLady = finder.castView(view, R.id.tv_lady, "field 'tvLady'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fapiao, "field 'tvFapiao' and method 'onClick'");
    target.tvFapiao = finder.castView(view, R.id.tv_fapiao, "field 'tvFapiao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hezi, "field 'tvHezi' and method 'onClick'");
    target.tvHezi = finder.castView(view, R.id.tv_hezi, "field 'tvHezi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shuomingshu, "field 'tvShuomingshu' and method 'onClick'");
    target.tvShuomingshu = finder.castView(view, R.id.tv_shuomingshu, "field 'tvShuomingshu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shenfenka, "field 'tvShenfenka' and method 'onClick'");
    target.tvShenfenka = finder.castView(view, R.id.tv_shenfenka, "field 'tvShenfenka'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fangchendai, "field 'tvFangchendai' and method 'onClick'");
    target.tvFangchendai = finder.castView(view, R.id.tv_fangchendai, "field 'tvFangchendai'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_qita, "field 'tvQita' and method 'onClick'");
    target.tvQita = finder.castView(view, R.id.tv_qita, "field 'tvQita'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onClick'");
    target.rlClass = finder.castView(view, R.id.rl_class, "field 'rlClass'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_brand, "field 'rlBrand' and method 'onClick'");
    target.rlBrand = finder.castView(view, R.id.rl_brand, "field 'rlBrand'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // rlModel is stored with no listener. AddProActivity only changes its visibility.
    view = finder.findRequiredView(source, R.id.rl_model, "field 'rlModel'");
    target.rlModel = finder.castView(view, R.id.rl_model, "field 'rlModel'");
    // The rl_quality id is bound to the field named rlRuality, and the description text carries
    // that same field name, so any error message refers to rlRuality.
    view = finder.findRequiredView(source, R.id.rl_quality, "field 'rlRuality' and method 'onClick'");
    target.rlRuality = finder.castView(view, R.id.rl_quality, "field 'rlRuality'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_yuanjia, "field 'rlYuanjia'");
    target.rlYuanjia = finder.castView(view, R.id.rl_yuanjia, "field 'rlYuanjia'");
    view = finder.findRequiredView(source, R.id.cl_video, "field 'clVideo'");
    target.clVideo = finder.castView(view, R.id.cl_video, "field 'clVideo'");
    // The clDynamic id has no underscore, unlike the others. The id and the field name must both
    // match the layout exactly for the lookup to succeed.
    view = finder.findRequiredView(source, R.id.clDynamic, "field 'clDynamic'");
    target.clDynamic = finder.castView(view, R.id.clDynamic, "field 'clDynamic'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = finder.castView(view, R.id.iv_video, "field 'ivVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tv_save_tonext is both stored and clickable, because the activity changes its label for
    // exhibition and publish screens.
    view = finder.findRequiredView(source, R.id.tv_save_tonext, "field 'tvSaveToNext' and method 'onClick'");
    target.tvSaveToNext = finder.castView(view, R.id.tv_save_tonext, "field 'tvSaveToNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_model, "field 'etModel'");
    target.etModel = finder.castView(view, R.id.et_model, "field 'etModel'");
    // swPeer is stored only. Its checked state is read when a save button is pressed.
    view = finder.findRequiredView(source, R.id.swPeer, "field 'swPeer'");
    target.swPeer = finder.castView(view, R.id.swPeer, "field 'swPeer'");
    // action_back, tv_video and tv_save_toover get click listeners but no field. Because nothing
    // holds them, unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.action_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_video, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This is the last lookup, so every required id must exist in the layout before bind returns
    // without throwing.
    view = finder.findRequiredView(source, R.id.tv_save_toover, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etName = null;
    target.tvClass = null;
    target.tvBrand = null;
    target.etJinjia = null;
    target.etYuanjia = null;
    target.tvShoujia = null;
    target.etShoujia = null;
    target.tvQuality = null;
    target.gvPhoto = null;
    target.etStock = null;
    target.tvRemarkTips = null;
    target.etRemark = null;
    target.tvRemarkSum = null;
    target.tvNeutral = null;
    target.tvMan = null;
    target.tvLady = null;
    target.tvFapiao = null;
    target.tvHezi = null;
    target.tvShuomingshu = null;
    target.tvShenfenka = null;
    target.tvFangchendai = null;
    target.tvQita = null;
    target.rlClass = null;
    target.rlBrand = null;
    target.rlModel = null;
    target.rlRuality = null;
    target.rlYuanjia = null;
    target.clVideo = null;
    target.clDynamic = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.tvSaveToNext = null;
    target.etModel = null;
    target.swPeer = null;
  }
}
