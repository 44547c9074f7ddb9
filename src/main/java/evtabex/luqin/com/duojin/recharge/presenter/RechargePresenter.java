/*
 * Runs the two network calls behind the recharge screen and sends their JSON replies back to the
 * view. Each load shows loading first and asks the view for its request object. It then posts that
 * object to the base URL plus a path constant. Each reply is parsed into a bean, chosen by type
 * for the payment call. The presenter then either hands the result to the view or shows the
 * server's message, and each reply or error ends by dismissing loading.
 */
package evtabex.luqin.com.duojin.recharge.presenter;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.recharge.bean.InitPayAliBean;
import evtabex.luqin.com.duojin.recharge.bean.InitWxBean;
import evtabex.luqin.com.duojin.recharge.contract.RechargeContract;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;

public class RechargePresenter implements RechargeContract.Presenter {
    private RechargeContract.View view;


    public RechargePresenter(RechargeContract.View view) {
        this.view = view;
        // The presenter registers itself with the view here, and this is the only place the link
        // is made. The view needs this link to call the load methods.
        view.setPresenter(this);
    }

    @Override
    public void loadInitPayData(String type) {
        view.showLoading();
        // This object comes from the view, built in showPersonalData, and is null if no recharge
        // flow has run yet.
        Object initPayBean = view.getInitPayBean();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.initMemberAnnuityPay, initPayBean, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                // type is compared with the localized ali and wx strings. If it matches neither,
                // nothing is parsed or shown, and loading is only dismissed.
                if (type.equals(CommonUtils.getString(R.string.ali))) {
                    InitPayAliBean bean = JsonUtil.parseJsonToBean(result, InitPayAliBean.class);
                    // Success is judged by CommonUtils.isSuccess on the message text of the parsed
                    // bean.
                    if (CommonUtils.isSuccess(bean.getMessage())) {
                        view.showInitPayData(CommonUtils.getString(R.string.ali), bean);
                    } else {
                        view.showErrorMessage(bean.getMessage());
                    }
                } else if (type.equals(CommonUtils.getString(R.string.wx))) {
                    InitWxBean bean = JsonUtil.parseJsonToBean(result, InitWxBean.class);
                    if (CommonUtils.isSuccess(bean.getMessage())) {
                        view.showInitPayData(CommonUtils.getString(R.string.wx), bean);
                    } else {
                        view.showErrorMessage(bean.getMessage());
                    }
                }
                view.dismissLoading();
            }

            @Override
            public void onError() {
                // A network failure shows no message; it only dismisses loading.
                view.dismissLoading();
            }
        });
    }

    @Override
    public void loadPersonalData(String type) {
        view.showLoading();
        Object personalBean = view.getPersonalBean();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getPersonalInfo, personalBean, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                PersonalInfoBean bean = JsonUtil.parseJsonToBean(result, PersonalInfoBean.class);
                if (CommonUtils.isSuccess(bean.getMessage())) {
                    // The caller's type is passed back unchanged, which lets the view tell the
                    // first fee display apart from the pay-button reload.
                    view.showPersonalData(bean.getResult(), type);
                } else {
                    view.showErrorMessage(bean.getMessage());
                }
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
        // Drops the view reference that was set in the constructor.
        view = null;
    }
}
