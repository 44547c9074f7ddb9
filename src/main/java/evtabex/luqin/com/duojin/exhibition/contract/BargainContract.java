/*
 * Defines the view and presenter roles for bargain screens. Each of the eight presenter load
 * methods has a view getter that returns an untyped request object, plus a show callback. Only the
 * list callback receives data; the other seven show methods take no arguments.
 */
package evtabex.luqin.com.duojin.exhibition.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;
import evtabex.luqin.com.duojin.exhibition.bean.FindByMemberBean;

public interface BargainContract {
    interface View extends BaseView<Presenter>{
        /**
         * Returns Object, so the type of the request is not checked at compile time, and any value
         * the view returns is accepted.
         */
        Object getBargainListBean();
        void showBargainListData(FindByMemberBean.ResultBean resultBean);
        Object getCancelBargainBean();
        void showCancelBargainData();
        Object getBargainStateBean();
        void showBargainStateData();
        Object getRefuseBargainBean();
        void showRefuseBargainData();
        Object getSelleBargainBean();
        void showSelleBargainData();
        Object getBargainRemindBean();
        void showBargainRemindData();
        Object getAgreedBargainBean();
        void showAgreedBargainData();
        Object getDeleteBargainBean();
        void showDeleteBargainData();

    }

    interface Presenter extends BasePresenter{
        void loadBargainListData();
        void loadCancelBargainData();
        void loadBargainStateData();
        void loadRefuseBargainData();
        void loadSelleBargainData();
        void loadBargainRemindData();
        void loadAgreedBargainData();
        void loadDeleteBargainData();

    }
}
