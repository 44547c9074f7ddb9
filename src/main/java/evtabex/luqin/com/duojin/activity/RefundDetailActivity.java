/*
 * Shows one refund request and lets the current member act on it. initView binds the views, reads
 * the refund id from the intent and the user id from preferences; initData then requests the
 * refund info. parserJson fills the screen and keeps the result for onClick. Which buttons and
 * peer rows are visible depends on status, refundOrderType, handleStatus and whether the user is
 * the seller. The activity listens on the event bus between initView and onDestroy, and closes
 * after a reject event or a successful approval, posting "refund_detail" each time.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.RefundPhotoAdapter;
import evtabex.luqin.com.duojin.bean.DelClerkBean;
import evtabex.luqin.com.duojin.bean.RefundGetInfoBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.refundGetInfo;
import evtabex.luqin.com.duojin.postbean.refundHandle;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.MyGridView;

public class RefundDetailActivity extends BaseActivity {

	/**
	 * Left package-private so the binder in this package can assign them. They are null until
	 * ButterKnife.bind runs.
	 */
	TextView tvTitle;
	ImageView ivIcon;
	TextView tvStatus;
	TextView tvRefundType;
	TextView tvCreatDate;
	TextView tvNumber;
	TextView tvPrice;
	TextView tvType;
	TextView tvCause;
	TextView tvDetail;
	MyGridView gvPhoto;
	ImageView ivProIcon;
	TextView tvProBrand;
	TextView tvQuality;
	TextView tvProDetail;
	LinearLayout llButton;
	RelativeLayout rlPro;
	RelativeLayout rlPeer;
	TextView tvPeerName;
	TextView tvStuats;
	RelativeLayout rlButton;
	/**
	 * Refund id read from the "uuuid" extra. It is sent with the info request and the handle call,
	 * and passed to the reject and progress screens.
	 */
	private String uuid;
	private String useruuid;
	private refundHandle refundHandle;
	/**
	 * Stays null until a successful response is parsed. onClick relies on that to ignore every
	 * action except back.
	 */
	private RefundGetInfoBean.ResultBean result;
	/**
	 * Order id taken from the response, passed to the order screen when the product row is tapped.
	 */
	private String order_uuid;
	private RefundPhotoAdapter refundPhotoAdapter;

	//================IM聊天==================
	private String nickName;
	/**
	 * Peer's uuid and, above it, nickname, chosen in parserJson by whether the user is the seller.
	 * Both are set only when refundOrderType is not "0".
	 */
	private String im_id;


	@Override
	public void initView() {
		// The layout must be set and bound before any field is used; tvTitle.setText below would
		// throw otherwise.
		setContentView(R.layout.activity_refunddetail);
		ButterKnife.bind(this);
		//退款id
		uuid=getIntent().getStringExtra("uuuid");
		// Falls back to an empty string when nothing is stored, so the equals checks in parserJson
		// compare against "" rather than null.
		useruuid = SpUtils.INSTANCE.getString("useruuid", "");

		// Registered here and unregistered in onDestroy, so setContents receives bus posts only
		// while the screen exists.
		AppBus.getInstance().register(this);
		tvTitle.setText("退款详情");
		Log.e("useruuid",useruuid+"----"+uuid);
	}

	@Override
	public void initData() {

		// The response string goes to parserJson. onError does nothing, so after a failed request
		// the screen keeps its bound defaults and result stays null.
		DuojinApplication.getModel().getData(URLConstant.BaseURL()+DjUrl.refundGetInfo,
				new refundGetInfo(useruuid,uuid), new IModel.ICallback() {

			@Override
			public void onResult(String s) {
				parserJson(s);
			}

			@Override
			public void onError() {

			}
		});

	}

	private void parserJson(String s) {
		RefundGetInfoBean bean = JsonUtil.parseJsonToBean(s, RefundGetInfoBean.class);
		// Any message other than "success" is shown as a toast, and nothing else is filled in.
		if(bean.getMessage().equals("success")){
			result = bean.getResult();
			final RefundGetInfoBean.ResultBean.InfoBean info = result.getInfo();

			order_uuid = info.getOrderInfo().getUuid();
			//申请时间
			tvCreatDate.setText("申请时间："+info.getCreateDate());
			//退款编号
			tvNumber.setText("退款编号："+info.getReId());
			//退款金额
			if(useruuid.equals(info.getMemberSellerInfo().getUuid())){
				// The amount depends on the viewer. The seller sees the order's income amount, the
				// super member (checked for null first) sees the super income amount, and anyone
				// else sees the full amount.
				tvPrice.setText("退款金额: ¥" + info.getOrderInfo().getIncomeAmount());
			}else if(info.getMemberSuperInfo()!=null&&useruuid.equals(info.getMemberSuperInfo().getUuid())){
				tvPrice.setText("退款金额: ¥" + info.getOrderInfo().getSuperIncomeAmount());
			}else{
				tvPrice.setText("退款金额: ¥" + info.getOrderInfo().getAmount());
			}

			SpannableStringBuilder builder = new SpannableStringBuilder(tvPrice.getText().toString());
			ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
			// Index 5 skips "退款金额:", so the colour starts at the space. For "退款金额: ¥12.5" (length
			// 11), indices 5 to 11, " ¥12.5", turn red.
			builder.setSpan(redSpan, 5, tvPrice.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvPrice.setText(builder);
			//退款方式
			tvType.setText("退款方式："+info.getRefundWay());
			//申请原因
			tvCause.setText("申请原因："+info.getReReason());
			//退款种类
			String refundType = info.getRefundType();
			// Only "0" and "1" set a label; any other value leaves the bound text unchanged.
			if(refundType.equals("0")){//仅退款
				tvRefundType.setText("（仅退款）");
			}else if(refundType.equals("1")){//退货退款
				tvRefundType.setText("（退货退款）");
			}


			RefundGetInfoBean.ResultBean.InfoBean.OpInfoBean opInfo = bean.getResult().getInfo().getOpInfo();
			// Image load failures are swallowed so the rest of the details still render.
			try {
				GlideImageLoader.loadImgNona(RefundDetailActivity.this,opInfo.getProductMainImg(),ivProIcon);
			} catch (Exception e) {
			}
			//商品品牌
			tvProBrand.setText(opInfo.getBrandName());
			//商品成色
			tvQuality.setText(opInfo.getQualityName());
			//商品名称
			tvProDetail.setText(opInfo.getProductName());

			//凭证图片适配器
			refundPhotoAdapter = new RefundPhotoAdapter(info.getImgList());
			gvPhoto.setAdapter(refundPhotoAdapter);
			gvPhoto.setVisibility(View.VISIBLE);

			//退款状态
			String status = info.getStatus();
			String refundOrderType = info.getRefundOrderType();
			String handleStatus = info.getHandleStatus();
			// Sets the icon, the text and a first pass at button visibility. Only "0" shows
			// llButton, and a status outside "0" to "5" changes nothing here.
			if(status.equals("0")){
				ivIcon.setBackgroundResource(R.drawable.dengdi);
				tvStatus.setText("等待确认");
				llButton.setVisibility(View.VISIBLE);
			}else if(status.equals("1")){
				ivIcon.setBackgroundResource(R.drawable.tuikuanzhong);
				tvStatus.setText("退款中");
				if(refundOrderType.equals("0")){
					rlButton.setVisibility(View.GONE);
				}else{
					rlButton.setVisibility(View.VISIBLE);
				}
			}else if(status.equals("2")||status.equals("4")){
				ivIcon.setBackgroundResource(R.drawable.guanbi_r);
				tvStatus.setText("申请已关闭");
				rlButton.setVisibility(View.GONE);
			}else if(status.equals("3")){
				ivIcon.setBackgroundResource(R.drawable.chengg);
				tvStatus.setText("退款成功");
				rlButton.setVisibility(View.GONE);
			}else if(status.equals("5")){
				ivIcon.setBackgroundResource(R.drawable.tuikuanzhong);
				tvStatus.setText("退款中");
				rlButton.setVisibility(View.GONE);
			}

			String reRemark = info.getReRemark();
			// INVISIBLE rather than GONE keeps the remark's space in the layout when the remark is
			// empty.
			if(reRemark==null||reRemark.isEmpty()){
				tvDetail.setVisibility(View.INVISIBLE);
			}else{
				tvDetail.setVisibility(View.VISIBLE);
				tvDetail.setText(reRemark);
			}

			rlPro.setVisibility(View.VISIBLE);
			Log.e("状态",refundOrderType+" - - - - - MemberSellerInfo"+info.getMemberSellerInfo().getUuid()+" - - - -- handle_status"+handleStatus);

			// Runs after the status block and can hide llButton or rlButton again, so the later
			// decision wins. For example, status "0" shows llButton, but a seller with
			// handleStatus "1" hides it.
			if(refundOrderType.equals("0")){
				rlPeer.setVisibility(View.GONE);
				tvStuats.setVisibility(View.GONE);
			}else{
				String seller_uuid = info.getMemberSellerInfo().getUuid();
				// When the user is the seller, the peer shown is the super member; otherwise the
				// peer is the seller.
				if(useruuid.equals(seller_uuid)){//上游同行
					nickName = info.getMemberSuperInfo().getNickName();
					im_id = info.getMemberSuperInfo().getUuid();
					tvPeerName.setText("上游同行 - "+nickName);

					// For the seller, handleStatus "1" hides the action buttons and shows a wait
					// message, while "0" hides the message. On the other side below, the roles of
					// "0" and "1" are swapped.
					if(handleStatus.equals("0")){
						tvStuats.setVisibility(View.GONE);
					}else if(handleStatus.equals("1")){
						llButton.setVisibility(View.GONE); //自己同行已处理 隐藏操作区
						tvStuats.setText("等待上游同行确认");
					}else if(handleStatus.equals("2")||handleStatus.equals("3")||handleStatus.equals("4")){
						rlButton.setVisibility(View.GONE);
					}

				}else{//下游同行
					nickName = info.getMemberSellerInfo().getNickName();
					im_id = info.getMemberSellerInfo().getUuid();
					tvPeerName.setText("下游同行 - "+nickName);

					if(handleStatus.equals("0")){
						llButton.setVisibility(View.GONE); //自己同行未处理 隐藏操作区
						tvStuats.setText("等待下游同行确认");
					}else if(handleStatus.equals("1")){
						tvStuats.setVisibility(View.GONE);
					}else if(handleStatus.equals("2")||handleStatus.equals("3")||handleStatus.equals("4")){
						rlButton.setVisibility(View.GONE);
					}
				}
			}
		}else {
			MyToastUtils.showToast(bean.getMessage());
		}
	}


	@Subscribe
	public void setContents(String message){
		// Reacts only to "refund_reject". It re-posts "refund_detail" on the same bus and closes,
		// so other subscribers of that string are notified.
		if(message.equals("refund_reject")){//拒绝退款
			AppBus.getInstance().post("refund_detail");
			finish();
		}
	}

	/**
	 * result is read before the switch. Until parserJson has stored it, only iv_back acts.
	 */
	public void onClick(View view) {
		if(result==null){
			if(view.getId()==R.id.iv_back){
				finish();
			}
			return;
		}
		//上一级同行id
		RefundGetInfoBean.ResultBean.InfoBean.MemberSuperInfoBean memberSuperInfo = result.getInfo().getMemberSuperInfo();
		String super_member_uuid = memberSuperInfo!=null?memberSuperInfo.getUuid():"";
		String refundOrderType = result.getInfo().getRefundOrderType();
		switch (view.getId()) {
			case R.id.rl_pro:
				Intent intent =new Intent(this, OrderTobeShippedActivity.class);
				intent.putExtra("uuuid",order_uuid);
				startActivity(intent);
				break;
			case R.id.tv_cancel:
				Intent intent1 = new Intent(RefundDetailActivity.this, RejectDetailActivity.class);
				intent1.putExtra("uuid",uuid);
				// Only refundOrderType "1" adds the super member id for the reject screen.
				if(refundOrderType.equals("1")){//传上游同行id
					intent1.putExtra("super_member_uuid",super_member_uuid);
				}
				startActivity(intent1);
				break;
			case R.id.tv_pass:
				if(refundOrderType.equals("1")){//传上游同行id
					// The fourth argument, "1", is the same in both branches. Only the super
					// member id differs, and it is empty for other order types.
					refundHandle=new refundHandle(uuid, useruuid, super_member_uuid,"1","");
				}else{
					refundHandle=new refundHandle(uuid, useruuid, "","1","");
				}

				DuojinApplication.getModel().getData(URLConstant.BaseURL()+DjUrl.refundHandle,
						refundHandle, new IModel.ICallback() {

					@Override
					public void onResult(String s) {
						DelClerkBean bean1 = JsonUtil.parseJsonToBean(s, DelClerkBean.class);
						// On success the bus post comes before finish, matching the reject path in
						// setContents.
						if(bean1.getMessage().equals("success")){
							MyToastUtils.showToast("操作成功");
							AppBus.getInstance().post("refund_detail");
							finish();
						}else{
							MyToastUtils.showToast( bean1.getMessage());
						}
					}

					@Override
					public void onError() {

					}
				});
				break;

			case R.id.rl_status:
				Intent intent2 =new Intent(this, RejectProgressActivity.class);
				intent2.putExtra("uuid",uuid);
				startActivity(intent2);
				break;
			case R.id.iv_back:
				refundPhotoAdapter = null;
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register in initView; without it the bus would keep delivering events to
		// a finished activity.
		AppBus.getInstance().unregister(this);
	}
}
