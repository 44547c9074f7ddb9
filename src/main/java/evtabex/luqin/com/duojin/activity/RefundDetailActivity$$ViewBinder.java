/*
 * Wires RefundDetailActivity's view fields and click handling to its inflated layout through
 * ButterKnife's Finder. bind looks up each required id in the source, casts the view into the
 * matching field on the target, and attaches debounced listeners that all forward to the target's
 * single onClick. unbind clears the stored field references afterwards, but the listeners stay on
 * the views. bind has to run after the layout is set, because every lookup is required and fails
 * if the id is absent.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

/**
 * Typed on T so a subclass of the activity can reuse the same binder. Every field it writes must
 * be reachable from this package.
 */
public class RefundDetailActivity$$ViewBinder<T extends RefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description that ButterKnife uses only in the error it raises when the
    // id is missing. A missing view fails bind at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_refund_type, "field 'tvRefundType'");
    target.tvRefundType = finder.castView(view, R.id.tv_refund_type, "field 'tvRefundType'");
    view = finder.findRequiredView(source, R.id.tv_creat_date, "field 'tvCreatDate'");
    target.tvCreatDate = finder.castView(view, R.id.tv_creat_date, "field 'tvCreatDate'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_cause, "field 'tvCause'");
    target.tvCause = finder.castView(view, R.id.tv_cause, "field 'tvCause'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gv_photo, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.iv_pro_icon, "field 'ivProIcon'");
    target.ivProIcon = finder.castView(view, R.id.iv_pro_icon, "field 'ivProIcon'");
    view = finder.findRequiredView(source, R.id.tv_pro_brand, "field 'tvProBrand'");
    target.tvProBrand = finder.castView(view, R.id.tv_pro_brand, "field 'tvProBrand'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'");
    target.tvQuality = finder.castView(view, R.id.tv_quality, "field 'tvQuality'");
    view = finder.findRequiredView(source, R.id.tv_pro_detail, "field 'tvProDetail'");
    target.tvProDetail = finder.castView(view, R.id.tv_pro_detail, "field 'tvProDetail'");
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
    // rl_pro is both stored and clickable, so its lookup description names the field and the
    // method. The cast below repeats the check under the field-only description.
    view = finder.findRequiredView(source, R.id.rl_pro, "field 'rlPro' and method 'onClick'");
    target.rlPro = finder.castView(view, R.id.rl_pro, "field 'rlPro'");
    // The debouncing base class drops further clicks that arrive before the current one has been
    // dispatched, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_peer, "field 'rlPeer'");
    target.rlPeer = finder.castView(view, R.id.rl_peer, "field 'rlPeer'");
    view = finder.findRequiredView(source, R.id.tv_peer_name, "field 'tvPeerName'");
    target.tvPeerName = finder.castView(view, R.id.tv_peer_name, "field 'tvPeerName'");
    view = finder.findRequiredView(source, R.id.tv_stuats, "field 'tvStuats'");
    target.tvStuats = finder.castView(view, R.id.tv_stuats, "field 'tvStuats'");
    view = finder.findRequiredView(source, R.id.rl_button, "field 'rlButton'");
    target.rlButton = finder.castView(view, R.id.rl_button, "field 'rlButton'");
    // From here on, views only get a listener and are not kept on the target. Every click view,
    // rl_pro included, shares the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_status, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the 21 field references so the target no longer holds its views. The listeners attached
   * in bind stay on the views, and nothing is removed from the layout.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvStatus = null;
    target.tvRefundType = null;
    target.tvCreatDate = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvCause = null;
    target.tvDetail = null;
    target.gvPhoto = null;
    target.ivProIcon = null;
    target.tvProBrand = null;
    target.tvQuality = null;
    target.tvProDetail = null;
    target.llButton = null;
    target.rlPro = null;
    target.rlPeer = null;
    target.tvPeerName = null;
    target.tvStuats = null;
    target.rlButton = null;
  }
}
