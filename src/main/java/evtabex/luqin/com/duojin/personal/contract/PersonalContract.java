/*
 * Declares the view and presenter pair for loading a member's personal data: the view supplies the
 * request body and displays the parsed result.
 */
package evtabex.luqin.com.duojin.personal.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;

public interface PersonalContract {

    interface View extends BaseView<Presenter> {


        void showPersonalData(PersonalInfoBean.ResultBean bean);

        Object getPersonalBean();

    }

    interface Presenter extends BasePresenter {

        void loadPersonalData();

    }

}
