/*
 * Loads personal info, revenue counts and transaction balance for one view, each through the
 * application-wide model with a URL built from the shared base. Every call takes its request
 * object from the view and parses the JSON reply into its bean. It then either shows the data or
 * passes the message to showErrorMessage. Only the personal info call drives the loading
 * indicator.
 */
package evtabex.luqin.com.duojin.revenue.presenter;

import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.bean.TransBalanceBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.revenue.bean.GetCountBean;
import evtabex.luqin.com.duojin.revenue.contract.RevenueContract;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;

public class RevenuePresenter implements RevenueContract.Presenter {

    private RevenueContract.View view;

    public RevenuePresenter(RevenueContract.View view){
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadPersonalInfoData() {
        // Loading is shown before the request and dismissed in the success branch, the failure
        // branch and onError, so each outcome closes it.
        view.showLoading();
        PersonalInfo personalInfoBean1 = view.getPersonalInfoBean();
        DuojinApplication.getModel().getData(URLConstant.BaseURL()+ DjUrl.getPersonalInfo, personalInfoBean1, new IModel.ICallback() {
            @Override
            public void onResult(String info) {
                PersonalInfoBean bean2 = JsonUtil.parseJsonToBean(info, PersonalInfoBean.class);
                // Success is judged by CommonUtils.isSuccess here and in the balance call, while
                // the revenue call compares the message to "success" directly.
                if (CommonUtils.isSuccess(bean2.getMessage())) {
                    view.showPersonalData(bean2);
                    view.dismissLoading();
                }else {
                    view.showErrorMessage(bean2.getMessage());
                    view.dismissLoading();
                }
            }

            @Override
            public void onError() {view.dismissLoading();
            }
        });
    }

    @Override
    public void loadRevenueData() {
        // No loading indicator is shown for this request, and onError does nothing, so a failed
        // call leaves the view as it was.
        Object revenueBean1 = view.loadRevenueBean();
        DuojinApplication.getModel().getData(URLConstant.BaseURL()+ DjUrl.getCount, revenueBean1, new IModel.ICallback() {
            @Override
            public void onResult(String info) {
                GetCountBean revenueBean = JsonUtil.parseJsonToBean(info, GetCountBean.class);
                if (revenueBean.getMessage().equals("success")) {
                    // The view gets only the result part of the count bean.
                    view.showRevenueData(revenueBean.getResult());
                }else {
                    view.showErrorMessage(revenueBean.getMessage());
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void loadTransBalanceData() {
        Object transBalanceBean1 = view.getTransBalanceBean();
        DuojinApplication.getModel().getData(URLConstant.BaseURL()+DjUrl.getTransBalance, transBalanceBean1, new IModel.ICallback() {
            @Override
            public void onResult(String info) {
                TransBalanceBean transBalanceBean = JsonUtil.parseJsonToBean(info, TransBalanceBean.class);
                if (CommonUtils.isSuccess(transBalanceBean.getMessage())) {
                    // Only the result part is passed on, as with the revenue call.
                    view.showTransBalanceData(transBalanceBean.getResult());
                }else {
                    view.showErrorMessage(transBalanceBean.getMessage());
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void dettach() {
        view = null;
    }
}
