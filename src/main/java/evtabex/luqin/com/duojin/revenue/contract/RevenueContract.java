/*
 * Pairs a presenter with a view for three reads: personal info, counts and transaction balance.
 * Each presenter load call takes its request object from the matching view getter and hands the
 * parsed result to the matching show method. Only the personal info getter is typed; the other two
 * return Object.
 */
package evtabex.luqin.com.duojin.revenue.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.bean.TransBalanceBean;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.revenue.bean.GetCountBean;

public interface RevenueContract {

    interface Presenter extends BasePresenter{
        void loadPersonalInfoData();
        void loadRevenueData();
        void loadTransBalanceData();
    }

    interface View extends BaseView<Presenter>{
        PersonalInfo getPersonalInfoBean();
        void showPersonalData(PersonalInfoBean bean);

        Object loadRevenueBean();
        void showRevenueData(GetCountBean.ResultBean resultBean2);

        Object getTransBalanceBean();
        void showTransBalanceData(TransBalanceBean.ResultBean transBalanceBean);
    }
}
