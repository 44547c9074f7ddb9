/*
 * Pairs a presenter with a view for personal info and three credit reads. Each presenter load call
 * has a view getter that builds its request object as Object. It also has a show method that takes
 * the whole parsed response bean rather than only its result part.
 */
package evtabex.luqin.com.duojin.revenue.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.revenue.bean.GetCreditCountBean;
import evtabex.luqin.com.duojin.revenue.bean.SellOnCreditDetailBean;
import evtabex.luqin.com.duojin.revenue.bean.SellOnCreditListBean;

public interface SellOnCreditContract {

    interface Presenter extends BasePresenter{
        void loadPersonalInfoData();//获取用户信息
        void loadSellOnCreditData();//获取授信额度
        void loadSellOnCreditListData();//获取授信账单列表
        void loadSellOnCreditDetailData();//获取授信账单详情
    }

    interface View extends BaseView<Presenter>{
        Object getPersonalBean();
        void showPersonalData(PersonalInfoBean bean);

        Object getSellOnCreditBean();
        void showSellOnCreditData(GetCreditCountBean bean);

        Object getSellOnCreditListBean();
        void showSellOnCreditListData(SellOnCreditListBean bean);

        Object getSellOnCreditDetailBean();
        void showSellOnCreditDetailData(SellOnCreditDetailBean bean);
    }
}
