/*
 * Links the recharge screen and its presenter. The presenter pulls request objects from the view
 * through the getters and pushes parsed results back through the show methods, together with a
 * type string that says which flow or payway the result belongs to.
 */
package evtabex.luqin.com.duojin.recharge.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;

public interface RechargeContract {
    interface View extends BaseView<Presenter> {

        Object getInitPayBean();

        void showInitPayData(String type, Object bean);

        Object getPersonalBean();

        void showPersonalData(PersonalInfoBean.ResultBean result, String type);
    }

    interface Presenter extends BasePresenter {
        void loadInitPayData(String type);

        void loadPersonalData(String s);
    }
}
