/*
 * Fills each row of a list of orders awaiting shipment and handles the two actions on it.
 * getListView reuses a recycled row through a ViewHolder cached on the view tag. It picks which
 * badges and buttons show from the instalment, credit, order-check and refund statuses, then wires
 * their clicks. The ship button either opens the shipping warning in isShipped directly, or first
 * fetches credit terms in isSellOnCredit; that dialog can confirm credit, and when opened from the
 * ship button its cancel falls through to isShipped. The fields creditStatus and orderType are
 * rewritten for every row bound.
 */
package evtabex.luqin.com.duojin.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Objects;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.RefundDetailActivity;
import evtabex.luqin.com.duojin.activity.ShippedActivity;
import evtabex.luqin.com.duojin.bean.AddProBean;
import evtabex.luqin.com.duojin.bean.GetCreditOrderListBean;
import evtabex.luqin.com.duojin.bean.OrderlistBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.ConfirmCredit;
import evtabex.luqin.com.duojin.postbean.Order;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class OrderToBeShippedAdapter extends MyBaseAdapter {

	/**
	 * Application context taken at construction; used to inflate rows, load images and start the
	 * refund screen, but not to show dialogs.
	 */
	Context context = DuojinApplication.getContext();
	/**
	 * The caller's list is stored as is, so changes to it show here once the adapter is refreshed.
	 */
	ArrayList<OrderlistBean.ResultBean.OrderListBean> total_list;
	/**
	 * Scratch values for the row currently being bound; each getListView call overwrites them, so
	 * click handlers must not read them later.
	 */
	private String orderType;
	private String creditStatus;

	public OrderToBeShippedAdapter(ArrayList<OrderlistBean.ResultBean.OrderListBean> total_list) {
		this.total_list = total_list;
	}

	@Override
	public int getListCount() {
		return total_list.size();
	}

	@Override
	public View getListView(int position, View convertView, ViewGroup parent) {
		// Each order needs a non-empty product list: only the first product supplies the image,
		// brand, quality, name and refund status.
		final OrderlistBean.ResultBean.OrderListBean bean = total_list.get(position);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_order_tobeshipped, null);
		}

		// The holder is created once per row view and then reused whenever that view is recycled.
		final ViewHolder holder = ViewHolder.getViewHolder(convertView);

		// Reset so that a row without credit details does not inherit the previous row's credit
		// status.
		creditStatus = null;
		CommonUtils.LoadImg(context, bean.getProductListDto().get(0).getProductMainImg() + "-dj3", holder.ivImg);
		String isInstalment = bean.getIsInstalment();
		if (bean.getExhibitionStatus().equals("0")) {
			holder.tvExhibition.setVisibility(View.VISIBLE);
		} else {
			holder.tvExhibition.setVisibility(View.GONE);
		}
		// Instalment orders get the instalment badge. The cancel button starts out visible, and
		// only the credit checks below can hide it.
		if (isInstalment.equals("1")) {
			holder.ivInstalment.setBackgroundResource(R.drawable.fenqi);
			holder.ivInstalment.setVisibility(View.VISIBLE);
			// As on a fresh row; the credit status below may hide it.
			holder.tvCancel.setVisibility(View.VISIBLE);
			if (bean.getOiDto() == null) {
				// 列表
			} else {
				// 详情
				creditStatus = bean.getOiDto().getCreditStatus();
				if (creditStatus != null) {
					// Example: credit "0" with order check "2" hides cancel; credit "0", check "0"
					// and no refund status shows it; a refund status of "0" or "1" hides it. In
					// all three cases tvSale is hidden.
					if (creditStatus.equals("0")) {
						// 可以赊销
						String orderCheckStatus = bean.getOrderCheckStatus();
						if (orderCheckStatus != null) {
							if (orderCheckStatus.equals("0") || orderCheckStatus.equals("1")) {
								String reStatus = bean.getProductListDto().get(0).getReStatus();
								if (reStatus == null) {
									// 全部显示
									holder.tvCancel.setVisibility(View.VISIBLE);
								} else if (reStatus.equals("0") || reStatus.equals("1")) {
									// 不显示取消赊销
									holder.tvCancel.setVisibility(View.GONE);
								}
							} else {
								// 不显示取消赊销
								holder.tvCancel.setVisibility(View.GONE);
							}
						} else {
							// With no order-check status, only the refund status decides: "0" or
							// "1" hides cancel, and any other value keeps the visible default.
							String reStatus = bean.getProductListDto().get(0).getReStatus();
							if (reStatus == null) {
								// 全部显示
								holder.tvCancel.setVisibility(View.VISIBLE);
							} else if (reStatus.equals("0") || reStatus.equals("1")) {
								// 不显示取消赊销
								holder.tvCancel.setVisibility(View.GONE);
							}
						}

						holder.tvSale.setVisibility(View.GONE);
					} else {
						// Any credit status other than "0" shows tvSale and hides cancel.
						holder.tvSale.setVisibility(View.VISIBLE);
						// 不能赊销
						holder.tvCancel.setVisibility(View.GONE);
					}
				} else {
					// A null credit status hides tvSale but leaves cancel visible.
					holder.tvSale.setVisibility(View.GONE);
				}
			}
		} else {
			// Orders not paid by instalment never show the credit buttons; the badge appears only
			// for source "offline", using a different drawable.
			holder.tvSale.setVisibility(View.GONE);
			holder.tvCancel.setVisibility(View.GONE);
			holder.ivInstalment.setVisibility(View.GONE);
			if (bean.getSource().equals("offline")) {
				holder.ivInstalment.setBackgroundResource(R.drawable.shoudong);
				holder.ivInstalment.setVisibility(View.VISIBLE);
			} else {
				holder.ivInstalment.setVisibility(View.GONE);
			}
		}
		orderType = bean.getOrderType();

		// Types "0" and "1" show income and amount, type "2" shows the original amount as the
		// price, and type "3" shows the super income in both fields.
		if (orderType.equals("1")) {
			holder.tvAmount.setText("￥" + bean.getIncomeAmount());
			holder.tvPrice.setText("￥" + bean.getAmount());
		} else if (orderType.equals("2")) {
			holder.tvAmount.setText("￥" + bean.getIncomeAmount());
			holder.tvPrice.setText("￥" + bean.getOriAmount());
		} else if (orderType.equals("3")) {
			holder.tvAmount.setText("￥" + bean.getSuperIncomeAmount());
			holder.tvPrice.setText("￥" + bean.getSuperIncomeAmount());
		} else if (orderType.equals("0")) {
			holder.tvAmount.setText("￥" + bean.getIncomeAmount());
			holder.tvPrice.setText("￥" + bean.getAmount());
		}
		holder.tvBrand.setText(bean.getProductListDto().get(0).getBrandName());
		holder.tvQualitie.setText(bean.getProductListDto().get(0).getQualityName());
		holder.tvDetail.setText(bean.getProductListDto().get(0).getProductName());
		// 每一行使用自己的赊销状态
		final String itemCreditStatus = creditStatus;
		String reStatus = bean.getProductListDto().get(0).getReStatus();
		if (reStatus != null) {
			// Refund status "0" or "1" turns the ship button into a red link to that product's
			// refund detail.
			if (reStatus.equals("0") || reStatus.equals("1")) {
				holder.tvChange.setText("退款处理中");
				holder.tvChange.setTextColor(Color.parseColor("#ff4c4e"));
				holder.tvChange.setOnClickListener(view -> {
					Intent intent = new Intent(context, RefundDetailActivity.class);
					intent.putExtra("uuuid", bean.getProductListDto().get(0).getReUuid());
					// Needed because the context is the application context, not an activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				});
			} else {
				holder.tvChange.setText("发货出库");
				holder.tvChange.setTextColor(Color.parseColor("#404040"));
				holder.tvChange.setBackgroundResource(R.drawable.bordernull_4040);
				holder.tvChange.setOnClickListener(view -> {
					// A null credit status or one other than "0" goes straight to the shipping
					// warning. Status "0" shows the credit terms first, with cancel falling
					// through to shipping.
					if (itemCreditStatus == null) {
						// creditStatus == null:普通订单，可以直接点击出库
						isShipped(parent, bean);
					} else {
						if (itemCreditStatus.equals("0")) {
							// 可以赊销
							isSellOnCredit(parent, bean, true);
						} else {
							// 不能赊销
							isShipped(parent, bean);
						}
					}
				});
			}
		} else {
			// With no refund status at all, the button behaves exactly as the non-refund branch
			// above.
			holder.tvChange.setText("发货出库");
			holder.tvChange.setTextColor(Color.parseColor("#404040"));
			holder.tvChange.setBackgroundResource(R.drawable.bordernull_4040);
			holder.tvChange.setOnClickListener(view -> {
				if (itemCreditStatus == null) {
					// creditStatus == null:普通订单，可以直接点击出库
					isShipped(parent, bean);
				} else {
					if (itemCreditStatus.equals("0")) {
						// 可以赊销
						isSellOnCredit(parent, bean, true);
					} else {
						// 不能赊销
						isShipped(parent, bean);
					}
				}
			});
		}

		// Opened from cancel, the credit dialog's own cancel only closes it and never leads to
		// shipping.
		holder.tvCancel.setOnClickListener(view -> isSellOnCredit(parent, bean, false));
		return convertView;
	}

	/**
	 * Fetches the order's credit terms by order id, shows them in a dialog, and lets the user
	 * confirm credit. isShipped decides whether cancelling then opens the shipping warning.
	 */
	private void isSellOnCredit(ViewGroup parent, OrderlistBean.ResultBean.OrderListBean bean, Boolean isShipped) {
		DuojinApplication.getModel().getData(DjUrl.finance_url + DjUrl.getCreditOrderList, new Order(bean.getOrderId()), new IModel.ICallback() {
			@Override
			public void onResult(String data) {
				GetCreditOrderListBean creditOrderListBen = JsonUtil.parseJsonToBean(data, GetCreditOrderListBean.class);
				GetCreditOrderListBean.ResultBean result = creditOrderListBen.getResult();
				if (CommonUtils.isSuccess(creditOrderListBen.getMessage())) {
					// A success reply without a result or order info ends silently, with no dialog
					// and no toast.
					if (result == null) return;
					GetCreditOrderListBean.ResultBean.OrderInfoBean orderInfo = result.getOrder_info();
					if (orderInfo == null) return;
					// Uses the list's own context, since a dialog window needs an activity-backed
					// context, which the stored application context is not.
					final Dialog dialog = new Dialog(parent.getContext(), R.style.Theme_Light_Dialog_Vote);
					View view = View.inflate(parent.getContext(), R.layout.dialog_sell_on_credit, null);
					TextView tvPaymentAmount = view.findViewById(R.id.tv_payment_amount);
					TextView tvSellOnCreditAmount = view.findViewById(R.id.tv_sell_on_credit_amount);
					TextView tvExpect = view.findViewById(R.id.tv_expect);
					TextView tvPeriods = view.findViewById(R.id.tv_periods);
					TextView tvCollectionAmount = view.findViewById(R.id.tv_collection_amount);
					TextView tvCollectionDate = view.findViewById(R.id.tv_collection_date);
					TextView tvCancel = view.findViewById(R.id.tv_cancel);
					TextView tvAffirm = view.findViewById(R.id.tv_affirm);
					// Null terms show as empty text; the down payment also gets a note about when
					// it arrives.
					tvPaymentAmount.setText(orderInfo.getPaydown_amount() == null ? "" : orderInfo.getPaydown_amount() + "（发货三天后到账）");
					tvSellOnCreditAmount.setText(orderInfo.getAmount_instalment() == null ? "" : orderInfo.getAmount_instalment());
					tvExpect.setText(orderInfo.getAmount_interest() == null ? "" : orderInfo.getAmount_interest());
					tvPeriods.setText(orderInfo.getNum() + "期");
					tvCollectionAmount.setText(orderInfo.getPay_per() == null ? "" : orderInfo.getPay_per());
					// The collection date reads as "each month, day N" only when an expire date
					// exists; otherwise the text is empty.
					StringBuilder stringBuilder = new StringBuilder();
					if (orderInfo.getExpire_date() != null) {
						stringBuilder.append("每月");
						stringBuilder.append(orderInfo.getExpire_date());
						stringBuilder.append("日");
					}
					tvCollectionDate.setText(stringBuilder);
					tvCancel.setOnClickListener(view1 -> {
						if (isShipped) {
							OrderToBeShippedAdapter.this.isShipped(parent, bean);
						}
						dialog.dismiss();
					});
					tvAffirm.setOnClickListener(view1 -> {
						// Sends the saved user uuid, or "" if none is stored, together with the
						// order uuid.
						String user_uuid = SpUtils.INSTANCE.getString("useruuid", "");
						DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.confirmCredit, new ConfirmCredit(user_uuid, bean.getUuid()), new IModel.ICallback() {
							@Override
							public void onResult(String data) {
								AddProBean addProBean = JsonUtil.parseJsonToBean(data, AddProBean.class);
								// On success, the "shippedcomplete" event goes to the bus before
								// the dialog closes. On failure the server message is shown and
								// the dialog stays open for another try.
								if (CommonUtils.isSuccess(addProBean.getMessage())) {
									MyToastUtils.showToast("赊销成功");
									AppBus.getInstance().post("shippedcomplete");
									dialog.dismiss();
								} else {
									MyToastUtils.showToast(addProBean.getMessage());
								}
							}

							@Override
							public void onError() {

							}
						});
					});
					// The window is sized to wrap its content before the view is set and the
					// dialog shown.
					Window window = dialog.getWindow();
					WindowManager.LayoutParams params = window.getAttributes();
					params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					window.setAttributes(params);
					dialog.setContentView(view);
					dialog.show();
				} else {
					// A failed lookup shows the server's message instead of the dialog.
					MyToastUtils.showToast(creditOrderListBen.getMessage());
				}
			}

			@Override
			public void onError() {

			}
		});
	}
	/**
	 * Shows a warning about giving true shipping details; only its positive button moves on to the
	 * shipping screen.
	 */
	final void isShipped(ViewGroup parent, OrderlistBean.ResultBean.OrderListBean bean) {
		new MaterialDialog.Builder(Objects.requireNonNull(parent.getContext()))
				.title("提示")
				.content("请务必填写真实有效的发货信息，虚假发货涉嫌套现，影响店铺征信，且我司保留追诉权利")
				.positiveText("我知道了")
				.onPositive((dialog, which) -> {
					dialog.dismiss();
					// Started from the list's activity context, so no new-task flag is needed
					// here, unlike the refund link.
					Intent intent = new Intent(parent.getContext(), ShippedActivity.class);
					intent.putExtra("order_uuid", bean.getUuid());
					parent.getContext().startActivity(intent);
				})
				.show();
	}

	static class ViewHolder {
		ImageView ivImg;
		ImageView ivInstalment;
		TextView tvBrand;
		TextView tvQualitie;
		TextView tvExhibition;
		TextView tvDetail;
		TextView tvPrice;
		TextView tvChange;
		TextView tvCancel;
		TextView tvAmount;
		TextView tvSale;
		ImageView ivSale;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		/**
		 * Returns the holder stored in the view's tag, or creates one and stores it there on first
		 * use.
		 */
		public static ViewHolder getViewHolder(View view) {
			ViewHolder holder = (ViewHolder) view.getTag();
			if (holder == null) {
				holder = new ViewHolder(view);
				view.setTag(holder);
			}
			return holder;
		}
	}
}
