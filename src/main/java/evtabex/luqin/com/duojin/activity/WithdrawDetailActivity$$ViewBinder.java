/*
 * Connects a WithdrawDetailActivity's view fields to the matching views in its layout and makes
 * the back view's click call the activity's onClick. unbind later sets every one of those fields
 * back to null. bind has to run after the activity's layout is set, because every lookup here
 * requires its view to exist.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;

public class WithdrawDetailActivity$$ViewBinder<T extends WithdrawDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and cast to the type of the target field. The quoted description is
   * what ButterKnife puts in its error message when a required view is absent or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, since each view is needed only long enough to
    // cast it and, for the back view, to attach a listener.
    View view;
    // The title and back views are looked up by numeric id rather than by R.id constants. The same
    // two numbers appear in WithdrawListActivity's binder, so both layouts must hold views with
    // those ids.
    view = finder.findRequiredView(source, 2131297513, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297513, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131296651, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131296651, "field 'ivBack'");
    // The debouncing listener suppresses repeated clicks in quick succession, so a burst of taps
    // on back calls onClick, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_serial, "field 'tvSerial'");
    target.tvSerial = finder.castView(view, R.id.tv_serial, "field 'tvSerial'");
    // The table and the three row groups below are filled by parseJson. Each TableRow is bound
    // along with its three text cells so that the activity can switch the row's visibility.
    view = finder.findRequiredView(source, R.id.tbl_table, "field 'tblTable'");
    target.tblTable = finder.castView(view, R.id.tbl_table, "field 'tblTable'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_cause, "field 'tvCause'");
    target.tvCause = finder.castView(view, R.id.tv_cause, "field 'tvCause'");
    view = finder.findRequiredView(source, R.id.ll_pass, "field 'llPass'");
    target.llPass = finder.castView(view, R.id.ll_pass, "field 'llPass'");
    view = finder.findRequiredView(source, R.id.tr_tv_1, "field 'trTv1'");
    target.trTv1 = finder.castView(view, R.id.tr_tv_1, "field 'trTv1'");
    view = finder.findRequiredView(source, R.id.tr_tv_2, "field 'trTv2'");
    target.trTv2 = finder.castView(view, R.id.tr_tv_2, "field 'trTv2'");
    view = finder.findRequiredView(source, R.id.tr_tv_3, "field 'trTv3'");
    target.trTv3 = finder.castView(view, R.id.tr_tv_3, "field 'trTv3'");
    view = finder.findRequiredView(source, R.id.tr_1, "field 'tr1'");
    target.tr1 = finder.castView(view, R.id.tr_1, "field 'tr1'");
    view = finder.findRequiredView(source, R.id.tr2_tv_1, "field 'tr2Tv1'");
    target.tr2Tv1 = finder.castView(view, R.id.tr2_tv_1, "field 'tr2Tv1'");
    view = finder.findRequiredView(source, R.id.tr2_tv_2, "field 'tr2Tv2'");
    target.tr2Tv2 = finder.castView(view, R.id.tr2_tv_2, "field 'tr2Tv2'");
    view = finder.findRequiredView(source, R.id.tr2_tv_3, "field 'tr2Tv3'");
    target.tr2Tv3 = finder.castView(view, R.id.tr2_tv_3, "field 'tr2Tv3'");
    view = finder.findRequiredView(source, R.id.tr_2, "field 'tr2'");
    target.tr2 = finder.castView(view, R.id.tr_2, "field 'tr2'");
    view = finder.findRequiredView(source, R.id.tr3_tv_1, "field 'tr3Tv1'");
    target.tr3Tv1 = finder.castView(view, R.id.tr3_tv_1, "field 'tr3Tv1'");
    view = finder.findRequiredView(source, R.id.tr3_tv_2, "field 'tr3Tv2'");
    target.tr3Tv2 = finder.castView(view, R.id.tr3_tv_2, "field 'tr3Tv2'");
    view = finder.findRequiredView(source, R.id.tr3_tv_3, "field 'tr3Tv3'");
    target.tr3Tv3 = finder.castView(view, R.id.tr3_tv_3, "field 'tr3Tv3'");
    view = finder.findRequiredView(source, R.id.tr_3, "field 'tr3'");
    target.tr3 = finder.castView(view, R.id.tr_3, "field 'tr3'");
  }

  /**
   * Nulls each of the 22 fields that bind assigned, so the activity stops holding references to
   * its views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvOrderId = null;
    target.tvSerial = null;
    target.tblTable = null;
    target.tvDate = null;
    target.tvCause = null;
    target.llPass = null;
    target.trTv1 = null;
    target.trTv2 = null;
    target.trTv3 = null;
    target.tr1 = null;
    target.tr2Tv1 = null;
    target.tr2Tv2 = null;
    target.tr2Tv3 = null;
    target.tr2 = null;
    target.tr3Tv1 = null;
    target.tr3Tv2 = null;
    target.tr3Tv3 = null;
    target.tr3 = null;
  }
}
