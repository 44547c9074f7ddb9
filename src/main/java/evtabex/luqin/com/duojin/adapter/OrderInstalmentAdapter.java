/*
 * Renders a seller's order list in which each row's layout and actions depend on the order's
 * status string. getItemViewType maps status "0" to "4" onto types 0 to 4 and any other value onto
 * type 5; getListView inflates or reuses a layout for that type and fills it from the first
 * product of the order. Pending-payment rows can open a price-change screen or cancel the order
 * through a confirmation dialog and a network call. To-be-shipped rows open the shipping screen,
 * and the remaining types are display-only.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.ChangeOrderPriceActivity;
import evtabex.luqin.com.duojin.activity.ShippedActivity;
import evtabex.luqin.com.duojin.bean.DeleteProBean;
import evtabex.luqin.com.duojin.bean.OrderlistBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.OrderCancel;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

/**
 *  全部订单，待付款订单，待发货订单，待收货订单，已完成订单,已关闭订单
 *
 */
public class OrderInstalmentAdapter extends MyBaseAdapter {
	/**
	 * Application context: it is used for inflation, image loading and starting activities, but
	 * not for dialogs.
	 */
	Context context;
	ArrayList<OrderlistBean.ResultBean.OrderListBean> total_list;

	/**
	 * The list is kept by reference, so whoever owns it must call notifyDataSetChanged after
	 * changing it.
	 */
	public OrderInstalmentAdapter(ArrayList<OrderlistBean.ResultBean.OrderListBean> total_list) {
		this.context = DuojinApplication.getContext();
		this.total_list = total_list;
	}

	@Override
	public int getListCount() {
		return total_list.size();
	}

	/**
	 * VIEW_TYPE is returned by getViewTypeCount and must stay greater than the largest TYPE_ value
	 * (5) so that every type the adapter reports is within the range the list view accepts.
	 */
	final int VIEW_TYPE = 6;
	final int TYPE_0 = 0;
	final int TYPE_1 = 1;
	final int TYPE_2 = 2;
	final int TYPE_3 = 3;
	final int TYPE_4 = 4;
	final int TYPE_5 = 5;

	@Override
	public int getItemViewType(int position) {
		// Expects a non-null status; for example, "3" gives TYPE_3, while "7" or "" falls through
		// to TYPE_5.
		String orderStatus=total_list.get(position).getOrderStatus();
		if (orderStatus.equals("0")) {
			return TYPE_0;
		} else if(orderStatus.equals("1")){
			return TYPE_1;
		}else if(orderStatus.equals("2")){
			return TYPE_2;
		}else if(orderStatus.equals("3")){
			return TYPE_3;
		}
		else if (orderStatus.equals("4")) {
			return TYPE_4;
		} else {
			return TYPE_5;
		}
	}

	/**
	 * Caches a row's views on the row itself through its tag, so a recycled convertView skips the
	 * view lookups.
	 */
	static class ViewHolder {
		ImageView ivImg;
		ImageView ivInstalment;
		TextView tvBrand;
		TextView tvQualitie;
		TextView tvDetail;
		TextView tvPrice;
		/**
		 * Static, so a single reference is shared by every holder; it holds whichever view the
		 * latest type-5 call to getViewHolder found.
		 */
		static TextView tvInstalmentdetail;
		TextView tvChange;
		ImageView ivjoin;
		TextView tvStatus;
		TextView tvCancel;
		TextView tvAmount;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		/**
		 * For type 5 it first looks up tv_instalmentdetail, which exists only in the
		 * item_order_auth layout. For a new view it then binds the fields by their ids and stores
		 * the holder as the view's tag.
		 */
		public static ViewHolder getViewHolder(View view,int type) {
			if(type==5){
          tvInstalmentdetail= (TextView) view.findViewById(R.id.tv_instalmentdetail);
			}
			ViewHolder holder = (ViewHolder) view.getTag();
			if (holder == null) {
				holder = new ViewHolder(view);
				view.setTag(holder);
			}
			return holder;
		}
	}

	@Override
	protected View getListView(int position, View convertView, ViewGroup parent) {
		// Every branch reads getProductListDto().get(0), so each order is expected to carry at
		// least one product.
		final OrderlistBean.ResultBean.OrderListBean bean = total_list.get(position);
		int viewType = getItemViewType(position);
		switch (viewType) {
			case TYPE_0:
				// A convertView is only reused for the same view type, so when it is non-null it
				// already holds this type's layout and a tagged holder.
				if (convertView == null) {
					convertView = View.inflate(context, R.layout.item_order_tobepaid, null);
				}
				final ViewHolder holder = ViewHolder.getViewHolder(convertView,0);
				// The "-dj3" suffix is appended to the image URL in every branch before loading.
				CommonUtils.LoadImg(context, bean.getProductListDto().get(0).getProductMainImg()+"-dj3", holder.ivImg);
				if (bean.getIsInstalment().equals("1")) {
					holder.ivInstalment.setVisibility(View.VISIBLE);
				} else {
					holder.ivInstalment.setVisibility(View.GONE);
				}
				holder.tvStatus.setText("待付款");
				holder.tvStatus.setVisibility(View.VISIBLE);
				holder.ivjoin.setVisibility(View.GONE);
				holder.tvBrand.setText(bean.getProductListDto().get(0).getBrandName());
				holder.tvQualitie.setText(bean.getProductListDto().get(0).getQualityName());
				holder.tvDetail.setText(bean.getProductListDto().get(0).getProductName());
				holder.tvPrice.setText("￥" + bean.getProductListDto().get(0).getAmount());

				holder.tvAmount.setText("￥" + bean.getProductListDto().get(0).getAmount());
				//修改订单价格，待付款
				holder.tvChange.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, ChangeOrderPriceActivity.class);
						intent.putExtra("uuid", bean.getUuid());
						intent.putExtra("price", bean.getFinallyAmount());
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
				// The dialog is built on the parent's context rather than the application context,
				// because a dialog needs the window context of the activity that shows the list.
				final Context dialogContext = parent.getContext();
				//取消订单，待付款
				holder.tvCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The values are read again on each click and stored in fields, so the
						// request below uses the current useruuid.
						token = SpUtils.INSTANCE.getString("token", "");
						useruuid = SpUtils.INSTANCE.getString("useruuid", "");
						new MaterialDialog.Builder(dialogContext).title("提示").content("是否取消订单").positiveText("是").onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								// Sends the cancel request with the user id, the order's uuid and
								// "1". On a "success" message it shows a toast and posts "refresh"
								// on AppBus so that listeners can reload the list; any other
								// message is shown as a toast. The dialog is dismissed on success
								// and on error.
								DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.cancel, new OrderCancel(useruuid, bean.getUuid(), "1"), new IModel.ICallback() {
									@Override
									public void onResult(String response) {
										DeleteProBean data = JsonUtil.parseJsonToBean(response, DeleteProBean.class);
										String message = data.getMessage();
										if (message.equals("success")) {
											MyToastUtils.showToast("取消订单成功");
											AppBus.getInstance().post("refresh");
										} else {
											MyToastUtils.showToast(message);
										}
										dialog.dismiss();
									}

									@Override
									public void onError() {
										dialog.dismiss();
									}
								});
							}
						}).negativeText(CommonUtils.getString(R.string.cancel)).show();
					}
				});
				break;
			case TYPE_1:
				if (convertView == null) {
					convertView = View.inflate(context, R.layout.item_order_tobeshipped, null);
				}
				ViewHolder holder1 = ViewHolder.getViewHolder(convertView,TYPE_1);
				Glide.with(context).load(bean.getProductListDto().get(0).getProductMainImg()+"-dj3").into(holder1.ivImg);
				if (bean.getIsInstalment().equals("1")) {
					holder1.ivInstalment.setVisibility(View.VISIBLE);
				} else {
					holder1.ivInstalment.setVisibility(View.GONE);
				}
					holder1.tvStatus.setText("待发货");
				holder1.tvStatus.setVisibility(View.VISIBLE);
				holder1.ivjoin.setVisibility(View.GONE);
				holder1.tvBrand.setText(bean.getProductListDto().get(0).getBrandName());
				holder1.tvQualitie.setText(bean.getProductListDto().get(0).getQualityName());
				holder1.tvDetail.setText(bean.getProductListDto().get(0).getProductName());
				holder1.tvPrice.setText("￥" + bean.getProductListDto().get(0).getAmount());
				holder1.tvAmount.setText("￥" + bean.getProductListDto().get(0).getAmount());
				//发货出库，待发货
				holder1.tvChange.setText("发货出库");
				holder1.tvChange.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(context,ShippedActivity.class);
						intent.putExtra("order_uuid",bean.getUuid());
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
				break;
			case TYPE_2:
			// Both types share the item_order_shipped layout and differ only in the status text;
			// type 2 shows 已发货 and type 3 shows 已完成.
			case TYPE_3:
				//待收货和已完成可以合并到一个页面
				if (convertView == null) {
					convertView = View.inflate(context, R.layout.item_order_shipped, null);
				}
				// The type passed here only matters when it is 5, so these calls just fetch or
				// create the holder.
				ViewHolder holder4 = ViewHolder.getViewHolder(convertView,viewType);
				if(viewType==2){
					holder4.tvStatus.setText("已发货");
				}else{
					holder4.tvStatus.setText("已完成");
				}
				holder4.tvStatus.setVisibility(View.VISIBLE);
				holder4.ivjoin.setVisibility(View.GONE);
				CommonUtils.LoadImg(context, bean.getProductListDto().get(0).getProductMainImg()+"-dj3", holder4.ivImg);
				if (bean.getIsInstalment().equals("1")) {
					holder4.ivInstalment.setVisibility(View.VISIBLE);
				} else {
					holder4.ivInstalment.setVisibility(View.GONE);
				}
				holder4.tvBrand.setText(bean.getProductListDto().get(0).getBrandName());
				holder4.tvQualitie.setText(bean.getProductListDto().get(0).getQualityName());
				holder4.tvDetail.setText(bean.getProductListDto().get(0).getProductName());
				holder4.tvPrice.setText("￥" + bean.getProductListDto().get(0).getAmount());
				holder4.tvAmount.setText("￥" + bean.getProductListDto().get(0).getAmount());
				holder4.tvChange.setVisibility(View.GONE);
				break;
			// Reuses item_order_shipped, but since its view type differs from types 2 and 3, its
			// recycled rows stay separate from theirs.
			case TYPE_4:
				if (convertView == null) {
					convertView = View.inflate(context, R.layout.item_order_shipped, null);
				}
				ViewHolder holder5 = ViewHolder.getViewHolder(convertView,4);
				holder5.tvStatus.setText("已关闭");
				holder5.tvStatus.setVisibility(View.VISIBLE);
				holder5.ivjoin.setVisibility(View.GONE);
				Glide.with(context).load(bean.getProductListDto().get(0).getProductMainImg()+"-dj3").into(holder5.ivImg);
				if (bean.getIsInstalment().equals("1")) {
					holder5.ivInstalment.setVisibility(View.VISIBLE);
				} else {
					holder5.ivInstalment.setVisibility(View.GONE);
				}
				holder5.tvBrand.setText(bean.getProductListDto().get(0).getBrandName());
				holder5.tvQualitie.setText(bean.getProductListDto().get(0).getQualityName());
				holder5.tvDetail.setText(bean.getProductListDto().get(0).getProductName());
				holder5.tvPrice.setText("￥" + bean.getProductListDto().get(0).getAmount());
				holder5.tvAmount.setText("￥" + bean.getProductListDto().get(0).getAmount());
				holder5.tvChange.setVisibility(View.GONE);
				break;
			// This catch-all type uses item_order_auth, which also shows the seller's
			// authorization remark.
			case TYPE_5:
				if (convertView == null) {
					convertView = View.inflate(context, R.layout.item_order_auth, null);
				}
				ViewHolder holder6 = ViewHolder.getViewHolder(convertView,5);
				Glide.with(context).load(bean.getProductListDto().get(0).getProductMainImg()+"-dj3").into(holder6.ivImg);
				if (bean.getIsInstalment().equals("1")) {
					holder6.ivInstalment.setVisibility(View.VISIBLE);
				} else {
					holder6.ivInstalment.setVisibility(View.GONE);
				}
				holder6.tvStatus.setText("信用审核中");
				holder6.tvStatus.setVisibility(View.VISIBLE);
				holder6.ivjoin.setVisibility(View.GONE);
				holder6.tvBrand.setText(bean.getProductListDto().get(0).getBrandName());
				holder6.tvQualitie.setText(bean.getProductListDto().get(0).getQualityName());
				holder6.tvDetail.setText(bean.getProductListDto().get(0).getProductName());
				holder6.tvPrice.setText("￥" + bean.getProductListDto().get(0).getAmount());

				// Written through the static reference that getViewHolder set from this same
				// convertView just above.
				holder6.tvInstalmentdetail.setText(bean.getAuthRemarkSeller());
				holder6.tvAmount.setText("￥" + bean.getProductListDto().get(0).getAmount());
				holder6.tvChange.setVisibility(View.GONE);
				break;
		}
		return convertView;
	}

	/**
	 * The list view keeps one recycling pool per type, so this count must cover every value that
	 * getItemViewType returns.
	 */
	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	/**
	 * Set in the cancel click handler and read by the dialog's network callback; all rows share
	 * them.
	 */
	private String useruuid;
	private String token;
}
