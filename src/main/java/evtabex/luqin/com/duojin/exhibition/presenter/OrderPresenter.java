/*
 * Runs four order requests for the order view: list, cancel, receipt confirmation and delete. Each
 * reads its request object from the view, shows loading and posts it through the application model
 * to the base URL plus its path. On a result it parses the JSON and either calls the view's
 * success callback or shows the server message. Only the list call hands data back, and an error
 * only hides loading. dettach clears the view so pending callbacks stop early.
 */
package evtabex.luqin.com.duojin.exhibition.presenter;

import evtabex.luqin.com.duojin.bean.DeleteProBean;
import evtabex.luqin.com.duojin.bean.OrderlistBean;
import evtabex.luqin.com.duojin.exhibition.contract.OrderContract;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;

public class OrderPresenter implements OrderContract.Presenter {
    private OrderContract.View activity;

    /**
     * Wires view and presenter both ways; the view must be non-null or setPresenter throws.
     */
    public OrderPresenter(OrderContract.View activity) {

        this.activity = activity;
        activity.setPresenter(this);
    }

    @Override
    public void loadOrderListData() {
        final Object bean = activity.getOrderListBean();
        activity.showLoading();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList, bean, new IModel.ICallback() {
            @Override
            public void onResult(String data) {
                // Reads the field, not a captured copy, so a dettach made after the request was
                // sent makes the callback return before touching the cleared view.
                if (activity == null) return;
                // Loading is hidden before parsing, so the indicator clears even when the result
                // then goes to an error message.
                activity.dismissLoading();
                OrderlistBean responseBean = JsonUtil.parseJsonToBean(data, OrderlistBean.class);
                // The result section is passed on only when CommonUtils.isSuccess accepts the
                // message string; otherwise that message is displayed.
                if (CommonUtils.isSuccess(responseBean.getMessage())) {
                    activity.showOrderListData(responseBean.getResult());
                } else {
                    activity.showErrorMessage(responseBean.getMessage());
                }
            }

            @Override
            public void onError() {
                // No message is shown on transport failure; the view only stops its loading
                // indicator.
                if (activity == null) return;
                activity.dismissLoading();
            }
        });
    }

    @Override
    public void loadCancelOrderData() {
        final Object bean = activity.getCancelOrderBean();
        activity.showLoading();
        // The cancel, receipt and delete replies are all parsed as DeleteProBean, and only their
        // message is read.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.cancel, bean, new IModel.ICallback() {
            @Override
            public void onResult(String data) {
                if (activity == null) return;
                DeleteProBean responseBean = JsonUtil.parseJsonToBean(data, DeleteProBean.class);
                activity.dismissLoading();
                if (CommonUtils.isSuccess(responseBean.getMessage())) {
                    activity.showCancelOrderData();
                } else {
                    activity.showErrorMessage(responseBean.getMessage());
                }
                activity.dismissLoading();
            }

            @Override
            public void onError() {
                if (activity == null) return;
                activity.dismissLoading();
            }
        });
    }

    @Override
    public void loadReceivedOrderData() {
        final Object bean = activity.getReceivedOrderBean();
        activity.showLoading();
        // Posts the receipt request from the view to the takeover path; success calls
        // showReceivedOrderData with no data.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.takeover, bean, new IModel.ICallback() {
            @Override
            public void onResult(String data) {
                if (activity == null) return;
                DeleteProBean responseBean = JsonUtil.parseJsonToBean(data, DeleteProBean.class);
                activity.dismissLoading();
                if (CommonUtils.isSuccess(responseBean.getMessage())) {
                    activity.showReceivedOrderData();
                } else {
                    activity.showErrorMessage(responseBean.getMessage());
                }
                activity.dismissLoading();
            }

            @Override
            public void onError() {
                if (activity == null) return;
                activity.dismissLoading();
            }
        });
    }

    @Override
    public void loadDeleteOrderData() {
        final Object bean = activity.getDeleteOrderBean();
        activity.showLoading();
        // Deletion goes to the delOffline path, and success is reported through
        // shoDeleteOrderData.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.delOffline, bean, new IModel.ICallback() {
            @Override
            public void onResult(String data) {
                if (activity == null) return;
                DeleteProBean responseBean = JsonUtil.parseJsonToBean(data, DeleteProBean.class);
                activity.dismissLoading();
                if (CommonUtils.isSuccess(responseBean.getMessage())) {
                    activity.shoDeleteOrderData();
                } else {
                    activity.showErrorMessage(responseBean.getMessage());
                }
                activity.dismissLoading();
            }

            @Override
            public void onError() {
                if (activity == null) return;
                activity.dismissLoading();
            }
        });
    }

    @Override
    public void dettach() {
        activity = null;
    }

}
