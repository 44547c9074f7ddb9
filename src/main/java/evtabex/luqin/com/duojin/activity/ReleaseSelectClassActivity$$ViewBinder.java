/*
 * Binds the class screen's title and five category sections, each a RecyclerView grid paired with
 * its enclosing LinearLayout, onto the activity's fields. It also routes back-button clicks to the
 * activity's onClick. Every lookup is required, so a layout missing any id makes bind fail with
 * the quoted description.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class ReleaseSelectClassActivity$$ViewBinder<T extends ReleaseSelectClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlv_xiangbao, "field 'rlvXiangbao'");
    target.rlvXiangbao = finder.castView(view, R.id.rlv_xiangbao, "field 'rlvXiangbao'");
    view = finder.findRequiredView(source, R.id.ll_xiangbao, "field 'llXiangbao'");
    target.llXiangbao = finder.castView(view, R.id.ll_xiangbao, "field 'llXiangbao'");
    view = finder.findRequiredView(source, R.id.rlv_peishi, "field 'rlvPeishi'");
    target.rlvPeishi = finder.castView(view, R.id.rlv_peishi, "field 'rlvPeishi'");
    view = finder.findRequiredView(source, R.id.ll_peishi, "field 'llPeishi'");
    target.llPeishi = finder.castView(view, R.id.ll_peishi, "field 'llPeishi'");
    view = finder.findRequiredView(source, R.id.rlv_xiexue, "field 'rlvXiexue'");
    target.rlvXiexue = finder.castView(view, R.id.rlv_xiexue, "field 'rlvXiexue'");
    view = finder.findRequiredView(source, R.id.ll_xiexue, "field 'llXiexue'");
    target.llXiexue = finder.castView(view, R.id.ll_xiexue, "field 'llXiexue'");
    view = finder.findRequiredView(source, R.id.rlv_shoushi, "field 'rlvShoushi'");
    target.rlvShoushi = finder.castView(view, R.id.rlv_shoushi, "field 'rlvShoushi'");
    view = finder.findRequiredView(source, R.id.ll_shoushi, "field 'llShoushi'");
    target.llShoushi = finder.castView(view, R.id.ll_shoushi, "field 'llShoushi'");
    view = finder.findRequiredView(source, R.id.rlv_fuzhuang, "field 'rlvFuzhuang'");
    target.rlvFuzhuang = finder.castView(view, R.id.rlv_fuzhuang, "field 'rlvFuzhuang'");
    view = finder.findRequiredView(source, R.id.ll_fuzhuang, "field 'llFuzhuang'");
    target.llFuzhuang = finder.castView(view, R.id.ll_fuzhuang, "field 'llFuzhuang'");
    // The back button is looked up only to attach a listener, so it gets no field and unbind has
    // no reference to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls the eleven view fields that bind assigned, so the activity holds no view references once
   * it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rlvXiangbao = null;
    target.llXiangbao = null;
    target.rlvPeishi = null;
    target.llPeishi = null;
    target.rlvXiexue = null;
    target.llXiexue = null;
    target.rlvShoushi = null;
    target.llShoushi = null;
    target.rlvFuzhuang = null;
    target.llFuzhuang = null;
  }
}
