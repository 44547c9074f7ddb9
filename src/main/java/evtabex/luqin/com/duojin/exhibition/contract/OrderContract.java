/*
 * Declares the order list view and presenter used by OrderPresenter. Each of the four loads pairs
 * with a view getter for its request object and with a callback, and only showOrderListData
 * receives parsed result data.
 */
package evtabex.luqin.com.duojin.exhibition.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;
import evtabex.luqin.com.duojin.bean.OrderlistBean;

public interface OrderContract {
    interface View extends BaseView<Presenter>{
        Object getOrderListBean();
        void showOrderListData(OrderlistBean.ResultBean result);
        Object getCancelOrderBean();
        void showCancelOrderData();
        Object getReceivedOrderBean();
        void showReceivedOrderData();
        Object getDeleteOrderBean();
        void shoDeleteOrderData();
    }

    interface Presenter extends BasePresenter{
        void loadOrderListData();
        void loadCancelOrderData();
        void loadReceivedOrderData();
        void loadDeleteOrderData();
    }
}
