/*
 * Turns a list of order beans into rows of the pending-payment order list, reusing each row view
 * and its holder through the view's tag. For each position, getListView shows the first product's
 * image and text, picks badges and the two price labels from the order type, and uses payStep and
 * orderType to decide whether the change-price and cancel buttons appear. Change-price starts
 * ChangeOrderPriceActivity with the order's uuid and amount. Cancel asks for confirmation, sends a
 * cancel request through the application model and, on a "success" message, posts "refresh" on
 * AppBus so a listener can reload the list.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.ChangeOrderPriceActivity;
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

public class OrderTobePaidAdapter extends MyBaseAdapter {
    Context context;
    List<OrderlistBean.ResultBean.OrderListBean> orderList;
    /**
     * Overwritten by every getListView call. The click listeners read the order type from their
     * own bean instead, so binding a later row does not change what an earlier row's dialog shows.
     */
    private String orderType;
    /**
     * Shared field that each change-price click replaces with a new Intent before starting the
     * activity.
     */
    Intent intent;

    public OrderTobePaidAdapter(Context context, List<OrderlistBean.ResultBean.OrderListBean> orderList) {
        this.context=context;
        this.orderList=orderList;
    }

    @Override
    public int getListCount() {
        // Row count is the live size of the list reference passed to the constructor, so rows
        // follow whatever that list holds at the time of the call.
        return orderList.size();
    }

    @Override
    protected View getListView(int postion, View convertView, ViewGroup parent) {
        OrderlistBean.ResultBean.OrderListBean listBeen=orderList.get(postion);
        if (convertView==null){
            // A new row is inflated only when there is no recycled view to reuse. A reused view
            // already carries its holder in its tag.
            convertView=View.inflate(context,R.layout.item_order_tobepaid,null);
        }
            ViewHolder viewHolder=ViewHolder.getViewHolder(convertView);
        // Only the first product of the order is shown. get(0) needs at least one product, and an
        // empty list throws IndexOutOfBoundsException. The "-dj3" suffix is appended to the image
        // URL before loading.
        CommonUtils.LoadImg(context,listBeen.getProductListDto().get(0).getProductMainImg()+"-dj3",viewHolder.ivImg);
            //判断是否分期
        String isInstalment=listBeen.getIsInstalment();
        String source=listBeen.getSource();
        // Badge choice: an instalment value of "1" shows the fenqi image. Otherwise a source of
        // "offline" shows the shoudong image, and anything else hides the badge. Every branch sets
        // visibility explicitly, because a recycled row may still show the previous order's badge.
        if (isInstalment.equals("1")  ){
            viewHolder.ivInstalment.setBackgroundResource(R.drawable.fenqi);
            viewHolder.ivInstalment.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivInstalment.setVisibility(View.GONE);
            if (source.equals("offline")){
                viewHolder.ivInstalment.setBackgroundResource(R.drawable.shoudong);
                viewHolder.ivInstalment.setVisibility(View.VISIBLE);
            }else{
                viewHolder.ivInstalment.setVisibility(View.GONE);
            }
        }
        // The exhibition label appears only for exhibitionStatus "0".
        if (listBeen.getExhibitionStatus().equals("0")){
            viewHolder.tvExhibition.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvExhibition.setVisibility(View.GONE);
        }
        orderType=listBeen.getOrderType();
        // This first pass at the buttons is overridden by the payStep block below, which sets both
        // buttons again.
        if (orderType.equals("3")){
            viewHolder.tvChange.setVisibility(View.GONE);
            viewHolder.tvCancel.setVisibility(View.GONE);
        }else{
            viewHolder.tvChange.setVisibility(View.VISIBLE);
        }
        // Price labels by type. Type "1" and type "2" show incomeAmount and oriAmount. Type "3"
        // shows superIncomeAmount in both labels. Type "0" shows incomeAmount and amount and hides
        // the sale tag.
        if (orderType.equals("1")){
            // saleText is the label the layout had before any setText. It restores that label on a
            // recycled row whose tag was changed to another text for type "2" or "3".
            viewHolder.tvSale.setText(viewHolder.saleText);
            viewHolder.tvSale.setVisibility(View.VISIBLE);
            viewHolder.ivSale.setVisibility(View.VISIBLE);
            viewHolder.tvAmount.setText("￥"+listBeen.getIncomeAmount());
            viewHolder.tvPrice.setText("￥"+listBeen.getOriAmount());
        }else if (orderType.equals("2")){
            viewHolder.tvSale.setText("卖给同行");
            viewHolder.tvSale.setVisibility(View.VISIBLE);
            viewHolder.ivSale.setVisibility(View.VISIBLE);
            viewHolder.tvAmount.setText("￥"+listBeen.getIncomeAmount());
            viewHolder.tvPrice.setText("￥"+listBeen.getOriAmount());
        }else if (orderType.equals("3")){
            viewHolder.tvSale.setText("卖给同行");
            viewHolder.tvSale.setVisibility(View.VISIBLE);
            viewHolder.ivSale.setVisibility(View.VISIBLE);
            viewHolder.tvAmount.setText("￥"+listBeen.getSuperIncomeAmount());
            viewHolder.tvPrice.setText("￥"+listBeen.getSuperIncomeAmount());
        }else if (orderType.equals("0")){
            viewHolder.tvSale.setVisibility(View.GONE);
            viewHolder.ivSale.setVisibility(View.GONE);
            viewHolder.tvAmount.setText("￥"+listBeen.getIncomeAmount());
            viewHolder.tvPrice.setText("￥"+listBeen.getAmount());
        }
        // Each bind replaces the previous listener. The dialog text is the sourcing explanation
        // for order type "1" and the sold-to-peer explanation for every other type.
        viewHolder.tvSale.setOnClickListener(v -> {
            new MaterialDialog.Builder(context)
                    .title("提示")
                    .content(listBeen.getOrderType().equals("1")?"此商品来源于货源商城，售出后以同行价作为成本价。成交后结算到本账户的金额仅为利润金额。" :"此商品出售给同行，以同行价成交。同行串货售出或者自用。")
                    .show();
        });
        viewHolder.tvBrand.setText( listBeen.getProductListDto().get(0).getBrandName() );
        viewHolder.tvQualitie.setText(listBeen.getProductListDto().get(0).getQualityName());
        viewHolder.tvDetail.setText(listBeen.getProductListDto().get(0).getProductName());
        //判断修改按钮
            String payStep=listBeen.getPayStep();
            // The final state shows both buttons only when payStep is not "1" and orderType is not
            // "3". For example, payStep "0" with orderType "3" shows both at first, then the check
            // below hides them again.
            if (payStep.equals("1")){
                viewHolder.tvChange.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.GONE);
            }else {
                viewHolder.tvChange.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
            viewHolder.tvChange.setOnClickListener(v -> {
                intent=new Intent(context, ChangeOrderPriceActivity.class);
                intent.putExtra("uuid",listBeen.getUuid());
                intent.putExtra("price",listBeen.getAmount());
                // NEW_TASK lets startActivity succeed even when the adapter's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });
        if (orderType.equals("3")){
            viewHolder.tvCancel.setVisibility(View.GONE);
            viewHolder.tvChange.setVisibility(View.GONE);
        }else{
            viewHolder.tvCancel.setVisibility(View.VISIBLE);
            // The confirmation dialog runs the cancel request only on the positive button. The
            // negative button just closes the dialog.
            viewHolder.tvCancel.setOnClickListener(v -> {
                new MaterialDialog.Builder(context)
                        .title("提示")
                        .content("是否取消订单")
                        .positiveText("是")
                        .onPositive((dialog1, which) -> {
                            dialog1.dismiss();
                            // The user id is read from preferences with an empty default, and the
                            // order's own uuid identifies which order to cancel.
                            String useruuid= SpUtils.INSTANCE.getString("useruuid","");
                            DuojinApplication.getModel().getData(URLConstant.BaseURL()+DjUrl.cancel,new OrderCancel(useruuid,listBeen.getUuid(),"1"), new IModel.ICallback() {
                                @Override
                                public void onResult(String jsonBean) {
                                    DeleteProBean bean= JsonUtil.parseJsonToBean(jsonBean,DeleteProBean.class);
                                    String message=bean.getMessage();
                                    // Only the exact message "success" counts as cancelled and
                                    // triggers the refresh event. Any other message is shown as a
                                    // toast.
                                    if (message.equals("success")){
                                        MyToastUtils.showToast("取消订单成功");
                                        AppBus.getInstance().post("refresh");
                                    }else{
                                        MyToastUtils.showToast(message);
                                    }
                                    dialog1.dismiss();
                                }

                                @Override
                                public void onError() {
                                    // A failed request only closes the dialog and shows no
                                    // message.
                                    dialog1.dismiss();
                                }
                            });

                        }).negativeText(CommonUtils.getString(R.string.cancel)).show();
            });
        }
            }
        return convertView;
    }

    /**
     * Holds one row's views so they are looked up once per inflated view, not on every bind.
     */
    static class ViewHolder {
        ImageView ivImg;
        ImageView ivInstalment;
        TextView tvBrand;
        TextView tvQualitie;
        TextView tvDetail;
        TextView tvPrice;
        TextView tvExhibition;
        TextView tvChange;
        TextView tvCancel;
        TextView tvAmount;
        TextView tvSale;
        ImageView ivSale;
        CharSequence saleText;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must run after ButterKnife.bind so tvSale is set. Because the holder is created only
            // the first time a view is used, this captures the layout's original label before
            // getListView changes it.
            saleText = tvSale.getText();
        }

        /**
         * The tag caches the holder. The first call on a view creates the holder and stores it,
         * and later calls on the recycled view return the same one.
         */
        public static ViewHolder getViewHolder(View view) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }
            return viewHolder;

        }
    }
}
