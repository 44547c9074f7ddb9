/*
 * Wires the six views of an order-record row into BusinessDetailsAdapter.ViewHolder. bind resolves
 * each id in the source view and casts it to the holder's field type, and throws if any id is
 * missing. unbind sets all six fields back to null so the holder no longer references the row.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.view.MyListView;

public class BusinessDetailsAdapter$ViewHolder$$ViewBinder<T extends evtabex.luqin.com.duojin.adapter.BusinessDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // tv_detail is cast to ImageView, so the layout must declare an ImageView under that id. The
    // adapter sets its background to the expand or collapse drawable.
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = (ImageView) finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.iv_instalment, "field 'ivInstalment'");
    target.ivInstalment = (ImageView) finder.castView(view, R.id.iv_instalment, "field 'ivInstalment'");
    // lv_list must be a MyListView, because the adapter attaches each order's nested payment list
    // to it and toggles its visibility.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = (MyListView) finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvDetail = null;
    target.ivInstalment = null;
    target.lvList = null;
  }
}
