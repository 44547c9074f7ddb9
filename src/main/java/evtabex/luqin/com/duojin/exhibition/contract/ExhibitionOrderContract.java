/*
 * Declares order actions for the exhibition view, pairing four presenter load methods with view
 * getters and argument-free show callbacks. The logistics pair differs: the view only supplies
 * getLogisticsBean, and the presenter side is joinLogisticsActivity, with no show callback.
 */
package evtabex.luqin.com.duojin.exhibition.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;

public interface ExhibitionOrderContract {
    interface View extends BaseView<Presenter>{
        Object getCancelOrderBean();
        void showCancelOrderData();
        Object getConfirmReceiptBean();
        void showConfirmReceiptData();
        Object getDeleteOrderBean();
        void showDeleteOrderData();
        Object getInitPayOrderBean();
        void showInitPayOrderData();
        Object getLogisticsBean();
    }

    interface Presenter extends BasePresenter{
        void loadCancelOrderData();
        void loadConfirmReceiptData();
        void loadDeleteOrderData();
        void loadInitPayOrderData();
        void joinLogisticsActivity();
    }
}
