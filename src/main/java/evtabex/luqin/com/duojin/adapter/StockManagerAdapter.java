/*
 * Backs the stock list in StockManagerActivity, turning each product bean into one of two row
 * layouts and wiring that row's buttons to server calls and dialogs. getItemViewType picks the
 * layout from isFailure, and getListView inflates or reuses the row, fetches its cached holder and
 * rebinds text and listeners for the current position. Deletes and stock edits report success by
 * posting "refush" on AppBus instead of editing proList. The share-to-circle switch instead
 * updates its bean in place and calls notifyDataSetChanged. The shareDialog field and the wxapi
 * handle are shared by the stock editor, the WeChat share sheet and the QR code flow.
 */
package evtabex.luqin.com.duojin.adapter;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.StockManagerActivity;
import evtabex.luqin.com.duojin.bean.DeleteProBean;
import evtabex.luqin.com.duojin.bean.FindBySellerBean;
import evtabex.luqin.com.duojin.bean.GetQrcodeBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.peer.bean.OpCircle;
import evtabex.luqin.com.duojin.postbean.DetelePro;
import evtabex.luqin.com.duojin.postbean.GetQrcode;
import evtabex.luqin.com.duojin.postbean.ModifyStorage;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class StockManagerAdapter extends MyBaseAdapter {
    /**
     * Stored as passed, not copied. The row count and all row data are read from it by position,
     * so the caller's later changes appear after the next notifyDataSetChanged.
     */
    List<FindBySellerBean.ResultBean.ProListBean> proList;
    /**
     * Kept as the concrete activity because requestPermissions needs an Activity; it also serves
     * as the Context for inflating rows and building dialogs.
     */
    StockManagerActivity context;
    String title;
    /**
     * View type ids; ListView requires them to lie between 0 and getViewTypeCount() minus 1.
     */
    private final int FLAG_0 = 0;
    private final int FLAG_1 = 1;
    /**
     * Holds whichever dialog was opened last, either the stock editor or the share sheet. Their
     * cancel and confirm handlers dismiss whatever this field holds at click time.
     */
    Dialog shareDialog;
    IWXAPI wxapi;
    private static final int THUMB_SIZE = 150;
    /**
     * Sent with the storage permission request, and the grant result reaches the activity's
     * onRequestPermissionsResult under this value.
     */
    private static final int REQUEST_CODE = 1;

    public StockManagerAdapter(StockManagerActivity context, List<FindBySellerBean.ResultBean.ProListBean> proList, IWXAPI wxapi) {
        this.context = context;
        this.proList = proList;
        this.wxapi = wxapi;
    }

    @Override
    public int getItemViewType(int position) {
        // items whose isFailure is set to anything other than "0" use the reduced layout
        String thirdStockStatus = proList.get(position).getIsFailure();
        // A null flag is treated like "0", so a bean without isFailure gets the full layout; "1"
        // or any other text gives FLAG_1.
        if (thirdStockStatus == null) {
            return FLAG_0;
        } else if (thirdStockStatus.equals("0")) {
            return FLAG_0;
        } else {
            return FLAG_1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, so that ListView only
        // hands back a convertView of the same type. A view of the other type would carry the
        // other holder class in its tag and fail the cast in getViewHolder.
        return 2;
    }

    @Override
    public int getListCount() {
        return proList.size();
    }

    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {
        FindBySellerBean.ResultBean.ProListBean proListBean = proList.get(position);
        // Only a fresh row is inflated; a recycled convertView already has the right layout
        // because ListView groups recycled views by type.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case FLAG_0:
                    convertView = View.inflate(context, R.layout.item_stockmanager_1, null);
                    break;
                case FLAG_1:
                    convertView = View.inflate(context, R.layout.item_stockmanager_2, null);
                    break;
            }
        }
        switch (getItemViewType(position)) {
            case FLAG_0:
                // getViewHolder binds the views once per inflated row and caches the holder in the
                // view's tag.
                ViewHolder holder = ViewHolder.getViewHolder(convertView);
                // A non-null source product uuid shows the sale hint and its info icon and
                // relabels the stock button. The stock button's handler below also does nothing
                // for such products.
                if (proListBean.getSourceProductUuid() != null) {
                    holder.tvSale.setVisibility(View.VISIBLE);
                    holder.ivSale.setVisibility(View.VISIBLE);
                    // The listener is only attached while the icon is visible; a GONE icon cannot
                    // be clicked, so a listener left over from a recycled row never fires.
                    holder.ivSale.setOnClickListener(v -> {
                        new MaterialDialog.Builder(context)
                                .title("提示")
                                .content("此商品来源于货源商城，售出后以同行价作为成本价。成交后结算到本账户的金额仅为利润金额。")
                                .show();
                    });
                    holder.tvStock.setText("查看货源");
                } else {
                    holder.tvSale.setVisibility(View.GONE);
                    holder.ivSale.setVisibility(View.GONE);
                    holder.tvStock.setText("修改库存");
                }

                // The "-dj3" suffix is appended directly to the main image URL before the icon is
                // loaded.
                CommonUtils.LoadImg(context, proListBean.getMainImg() + "-dj3", holder.ivIcon);
                // Brand and quality info are dereferenced without null checks, so each bean must
                // carry both objects or binding throws.
                holder.tvName.setText(proListBean.getBrandInfo().getBrandName());
                holder.tvQuality.setText(proListBean.getQualityInfo().getName());
                holder.tvProdetail.setText(proListBean.getProductName());
                holder.tvPrice.setText(proListBean.getPrice());
                holder.tvStocksum.setText("库存: " + proListBean.getStorage());
                holder.tvSellnum.setText("销量: " + proListBean.getSellCount());

                // Seller count is optional: null hides the line, otherwise the count is followed
                // by the distributor text, e.g. 3 gives "3人正在分销".
                if (proListBean.getSellerCount() == null) {
                    holder.tvSellerCount.setVisibility(View.GONE);
                } else {
                    holder.tvSellerCount.setVisibility(View.VISIBLE);
                    holder.tvSellerCount.setText(proListBean.getSellerCount() + "人正在分销");
                }

                String is_circle = proListBean.getIs_circle();
                // Only the exact string "1" turns the switch on; null, "0" or any other value
                // leaves it off, so after a rebind the switch always matches the bean.
                if (is_circle == null) {
                    holder.swPeer.setChecked(false);
                } else if (is_circle.equals("1")) {
                    holder.swPeer.setChecked(true);
                } else {
                    holder.swPeer.setChecked(false);
                }

                holder.swPeer.setOnClickListener(v -> {
                    String userid = SpUtils.INSTANCE.getString("useruuid", "");
                    // By the time the click arrives the Switch has already toggled, so isChecked
                    // gives the requested state: turning it on sends "1", turning it off sends
                    // "0".
                    String circle = holder.swPeer.isChecked() ? "1" : "0";
                    OpCircle peerbean = new OpCircle(userid, proListBean.getUuid(), circle);
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.opCircle, peerbean, new IModel.ICallback() {
                        @Override
                        public void onResult(String result) {
                            MyToastUtils.showToast("修改成功");
                            // Only when onResult runs is the new flag written into the bean, which
                            // the rebind that follows then shows.
                            proListBean.setIs_circle(circle);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {
                            // The bean still holds the old flag, so the rebind flips the switch
                            // back. For example, with is_circle "1" the user turns the switch off,
                            // the request fails, and the switch shows on again.
                            notifyDataSetChanged();
                        }
                    });
                });

                // Deletion runs only after the confirm button. The row disappears only when a
                // "refush" subscriber reloads the list, since proList is not edited here.
                holder.rlDelete.setOnClickListener(v -> {
                    new MaterialDialog.Builder(context)
                            .title("提示")
                            .content("商品删除后不可恢复,请确认是否删除该商品")
                            .positiveText("删除")
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                                deletePro(proListBean.getUuid());
                            })
                            .negativeText(CommonUtils.getString(R.string.cancel))
                            .show();
                });

                holder.rlChangestock.setOnClickListener(v -> {
                    // Products with a source product uuid get no editor, and the tap is ignored.
                    if (proListBean.getSourceProductUuid() == null) {
                        // The dialog is shown first, and its content view and size are set at the
                        // end of this block.
                        shareDialog = new Dialog(context, R.style.Theme_Light_Dialog_Vote);
                        shareDialog.show();
                        View view1 = View.inflate(context, R.layout.dialog_changestock, null);
                        TextView tvJian = (TextView) view1.findViewById(R.id.tv_jian);
                        TextView tvJia = (TextView) view1.findViewById(R.id.tv_jia);
                        EditText tvCount = (EditText) view1.findViewById(R.id.et_count);
                        tvCount.setText("" + proListBean.getStorage());
                        tvJian.setOnClickListener(v1 -> {
                            // parseCount turns empty or non-numeric text into 0, and a count of 0
                            // is left alone. For example, "3" becomes "2", while "0" or "abc"
                            // parse to 0 and the text stays untouched.
                            int count = parseCount(tvCount.getText().toString());
                            if (count != 0) {
                                count--;
                                tvCount.setText("" + count);
                            }
                        });
                        tvJia.setOnClickListener(v1 -> {
                            String aString = tvCount.getText().toString();
                            // Unparsable text counts as 0, so "abc" becomes "1", and "7" becomes
                            // "8".
                            int count = parseCount(aString);
                            count++;
                            tvCount.setText("" + count);
                        });
                        TextView tvCancel = (TextView) view1.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(v1 -> shareDialog.dismiss());
                        TextView tvOk = (TextView) view1.findViewById(R.id.tv_ok);
                        tvOk.setOnClickListener(v1 -> {
                            String useruuid = SpUtils.INSTANCE.getString("useruuid", "");
                            String token = SpUtils.INSTANCE.getString("token", "");
                            // The raw field text, not a parsed count, is sent as the new storage,
                            // together with the stored user uuid and the product uuid; the stored
                            // token goes in a header.
                            OkHttpUtils.postString()
                                    .url(URLConstant.BaseURL() + DjUrl.modifyStorage)
                                    .addHeader("token", token)
                                    .content(new Gson().toJson(new ModifyStorage(useruuid, proListBean.getUuid(), tvCount.getText().toString())))
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            // A network failure only shows a toast and leaves the
                                            // editor open.
                                            MyToastUtils.showToast("修改失败");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            // The reply is parsed as DeleteProBean, and only its
                                            // message is read. "success" posts "refush" on AppBus,
                                            // any other message is shown as a toast, and the
                                            // dialog closes in both cases.
                                            DeleteProBean modifyStockBean = JsonUtil.parseJsonToBean(response, DeleteProBean.class);
                                            String message = modifyStockBean.getMessage();
                                            if (message.equals("success")) {
                                                MyToastUtils.showToast("修改成功");
                                                AppBus.getInstance().post("refush");
                                            } else {
                                                MyToastUtils.showToast(message);
                                            }
                                            shareDialog.dismiss();
                                        }
                                    });
                        });
                        // Sizes the dialog window to its inflated content in both directions.
                        Window window = shareDialog.getWindow();
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(layoutParams);
                        shareDialog.setContentView(view1);
                    }
                });

                holder.rlPictext.setOnClickListener(v -> {
                    // From Android 6.0, storage access is a runtime permission. Without it, this
                    // tap only requests the permission, and the user has to tap again once it is
                    // granted. Before 6.0 the permission comes with installation, so the work runs
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                            requestAlertWindowPermission();
                        } else {
                            String remark = proListBean.getRemark();
                            CommonUtils.save2shear(context, remark);
                            getQrcode(proListBean.getUuid());
                        }
                    } else {
                        String remark = proListBean.getRemark();
                        CommonUtils.save2shear(context, remark);
                        getQrcode(proListBean.getUuid());
                    }
                });

                holder.rlShare.setOnClickListener(v -> {
                    // A stored memberPay_status of "0" asks for confirmation before sharing; any
                    // other value, including the empty default when none is saved, shares at once.
                    String memberPay_status = SpUtils.INSTANCE.getString("memberPay_status", "");
                    if (memberPay_status.equals("0")) {
                        new MaterialDialog.Builder(context)
                                .title("提示")
                                .content("目前不可使用分期服务，分享的商品只支持查看详情，不支持购买")
                                .positiveText("继续分享")
                                .onPositive((dialog, which) -> {
                                    dialog.dismiss();
                                    shareToWx(proListBean);
                                })
                                .negativeText(CommonUtils.getString(R.string.cancel))
                                .show();
                    } else {
                        shareToWx(proListBean);
                    }
                });
                break;
            case FLAG_1:
                // The reduced row has no switch, seller count, picture-text or share buttons, so
                // only the basic text, the sale hint and delete are wired here.
                ViewHolder1 holder1 = ViewHolder1.getViewHolder(convertView);
                CommonUtils.LoadImg(context, proListBean.getMainImg() + "-dj3", holder1.ivIcon);
                holder1.tvName.setText(proListBean.getBrandInfo().getBrandName());
                holder1.tvQuality.setText(proListBean.getQualityInfo().getName());
                holder1.tvProdetail.setText(proListBean.getProductName());
                holder1.tvPrice.setText(proListBean.getPrice());
                holder1.tvStocksum.setText("库存: " + proListBean.getStorage());
                holder1.tvSellnum.setText("销量: " + proListBean.getSellCount());
                // In this layout the sale text itself opens the source hint, since the reduced
                // holder has no info icon.
                holder1.tvSale.setOnClickListener(v -> {
                    new MaterialDialog.Builder(context)
                            .title("提示")
                            .content("此商品来源于货源商城，售出后以同行价作为成本价。成交后结算到本账户的金额仅为利润金额。")
                            .show();
                });
                holder1.rlDelete.setOnClickListener(v -> {
                    new MaterialDialog.Builder(context)
                            .title("提示")
                            .content("商品删除后不可恢复,请确认是否删除该商品")
                            .positiveText("删除")
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                                deletePro(proListBean.getUuid());
                            })
                            .negativeText(CommonUtils.getString(R.string.cancel))
                            .show();
                });
                holder1.rlChangestock.setOnClickListener(v -> {
                });
                break;
        }
        return convertView;
    }

    static class ViewHolder1 {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_quality)
        TextView tvQuality;
        @Bind(R.id.tv_prodetail)
        TextView tvProdetail;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_stocksum)
        TextView tvStocksum;
        @Bind(R.id.tv_sellnum)
        TextView tvSellnum;
        @Bind(R.id.rl_delete)
        RelativeLayout rlDelete;
        @Bind(R.id.rl_changestock)
        RelativeLayout rlChangestock;
        @Bind(R.id.tv_sale)
        TextView tvSale;

        public ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Returns the holder cached in the row's tag, creating and tagging one on first use so the
         * lookups run once per inflated view. The tag must never hold a ViewHolder, which the two
         * separate view types ensure.
         */
        public static ViewHolder1 getViewHolder(View convertView) {
            ViewHolder1 holder = (ViewHolder1) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder1(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE with REQUEST_CODE through the activity, so the result is
     * delivered to the activity, not to this adapter.
     */
    private void requestAlertWindowPermission() {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
    }

    /**
     * Falls back to 0 for any text Integer.parseInt rejects, such as "", "12a" or a value beyond
     * the int range.
     */
    private static int parseCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Holds the sixteen views of the full row in item_stockmanager_1; binding and tag caching work
     * as in ViewHolder1.
     */
    static class ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_quality)
        TextView tvQuality;
        @Bind(R.id.tv_prodetail)
        TextView tvProdetail;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_stocksum)
        TextView tvStocksum;
        @Bind(R.id.tv_seller_count)
        TextView tvSellerCount;
        @Bind(R.id.tv_sellnum)
        TextView tvSellnum;
        @Bind(R.id.rl_delete)
        RelativeLayout rlDelete;
        @Bind(R.id.rl_changestock)
        RelativeLayout rlChangestock;
        @Bind(R.id.rl_pictext)
        RelativeLayout rlPictext;
        @Bind(R.id.rl_share)
        RelativeLayout rlShare;
        @Bind(R.id.tv_sale)
        TextView tvSale;
        @Bind(R.id.iv_sale)
        ImageView ivSale;
        @Bind(R.id.tv_stock)
        TextView tvStock;
        @Bind(R.id.swPeer)
        Switch swPeer;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public static ViewHolder getViewHolder(View convertView) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }

    /**
     * The info dialog opens immediately, before the QR code has been fetched or saved. Its
     * positive button only launches WeChat, and it shows a toast when openWXApp returns false.
     */
    private void getQrcode(String proUuid) {
        new MaterialDialog.Builder(context)
                .title("提示")
                .content("图片已经保存到系统相册,商品描述已复制到剪切板")
                .positiveText("微信分享")
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    if (!wxapi.openWXApp()) {
                        MyToastUtils.showToast("未安装微信APP");
                    }
                })
                .negativeText(CommonUtils.getString(R.string.cancel))
                .show();
        // Runs in two steps: the server returns a QR code URL for the product, then that URL is
        // downloaded as a Bitmap and passed to savePicInLocal. An error in either step is dropped
        // without any message.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getQrcode, new GetQrcode(proUuid), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                // getResult() is dereferenced directly, so the reply must contain a result object.
                GetQrcodeBean getQrcodeBean = JsonUtil.parseJsonToBean(result, GetQrcodeBean.class);
                String qrcodeUrl = getQrcodeBean.getResult().getQrcodeUrl();
                OkHttpUtils.get().url(qrcodeUrl).build().execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        CommonUtils.savePicInLocal(response);
                    }
                });
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Expects msg.obj to be an image URL string, downloads it and passes the Bitmap to
     * savePicInLocal, as the QR code flow does. Built without a Looper argument, it runs on the
     * thread that constructed the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String serviceReceiptUurl = (String) msg.obj;
            OkHttpUtils.get().url(serviceReceiptUurl).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    CommonUtils.savePicInLocal(response);
                }
            });
        }
    };

    /**
     * The friend entry calls wechatShare with 0 and the circle entry with 1, and each choice
     * closes the sheet before sending. show() comes last, after the content and size are set.
     */
    private void shareToWx(FindBySellerBean.ResultBean.ProListBean bean) {
        shareDialog = new Dialog(context, R.style.Theme_Light_Dialog_Vote);
        View view = View.inflate(context, R.layout.dialog_share, null);
        LinearLayout ll_weixin_friend = (LinearLayout) view.findViewById(R.id.ll_weixin_friend);
        LinearLayout ll_weixin_circle = (LinearLayout) view.findViewById(R.id.ll_weixin_circle);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        ll_weixin_friend.setOnClickListener(v -> {
            shareDialog.dismiss();
            wechatShare(0, bean);
        });
        ll_weixin_circle.setOnClickListener(v -> {
            shareDialog.dismiss();
            wechatShare(1, bean);
        });
        tv_cancel.setOnClickListener(v -> shareDialog.dismiss());
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        shareDialog.setContentView(view);
        shareDialog.show();
    }

    /**
     * A flag of 0 sends to a chat session and any other value to the timeline. The link is the
     * product page that AddProActivity shares, WapURL()+"/shop/detail.html?id="+uuid. The description
     * embeds the stored nickname, which is empty when none is saved.
     */
    private void wechatShare(int flag, FindBySellerBean.ResultBean.ProListBean bean) {
        String proUuid = bean.getUuid();
        String s = SpUtils.INSTANCE.getString("nickname", "");
        String shareUrl = URLConstant.WapURL() + "/shop/detail.html?id=" + proUuid;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = bean.getRemark();
        msg.description = "快来" + s + "的店,先到先得哦";
        // The thumbnail is always the bundled share drawable, not the product image. Passing true
        // lets bmpToByteArray recycle the bitmap after encoding.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.share);
        msg.thumbData = Util.bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that WeChat echoes back in
        // its response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxapi.sendReq(req);
    }

    /**
     * A failed request is dropped silently; a reply goes to parserJson.
     */
    private void deletePro(String uuid) {
        String userId = SpUtils.INSTANCE.getString("useruuid", "");
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.deletePro, new DetelePro(userId, uuid), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                parserJson(result);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Success shows no toast and leaves the reload to subscribers of "refush"; any other message
     * is shown to the user. The message field must be non-null for the equals call.
     */
    private void parserJson(String result) {
        DeleteProBean deleteProBean = JsonUtil.parseJsonToBean(result, DeleteProBean.class);
        String message = deleteProBean.getMessage();
        if (message.equals("success")) {
            AppBus.getInstance().post("refush");
        } else {
            MyToastUtils.showToast(message);
        }
    }
}
