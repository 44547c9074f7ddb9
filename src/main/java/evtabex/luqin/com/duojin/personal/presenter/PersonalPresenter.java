/*
 * Loads personal info for a view. It shows loading, posts the view's request object to the
 * personal-info URL through the application model, then parses the JSON reply. The parsed result
 * or the server message goes back to the view.
 */
package evtabex.luqin.com.duojin.personal.presenter;

import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.personal.contract.PersonalContract;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;

public class PersonalPresenter implements PersonalContract.Presenter {

    private PersonalContract.View view;

    public PersonalPresenter(PersonalContract.View view) {
        this.view = view;
        // Registers itself with the view, so creating a presenter is enough for the view to hold
        // it.
        view.setPresenter(this);
    }

    @Override
    public void loadPersonalData() {
        view.showLoading();
        Object postService = view.getPersonalBean();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getPersonalInfo, postService, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                PersonalInfoBean personalInfoBean = JsonUtil.parseJsonToBean(result, PersonalInfoBean.class);
                if (CommonUtils.isSuccess(personalInfoBean.getMessage())){
                    view.showPersonalData(personalInfoBean.getResult());
                }else {
                    view.showErrorMessage(personalInfoBean.getMessage());
                }
                // Loading is dismissed on both success and a server-reported failure; onError only
                // dismisses it and shows no message.
                view.dismissLoading();
            }

            @Override
            public void onError() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void dettach() {
        view = null;
    }
}
