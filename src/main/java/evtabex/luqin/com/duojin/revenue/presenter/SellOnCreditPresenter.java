/*
 * Loads personal info, the credit count, a credit bill list and one credit bill detail for a view.
 * All four calls follow one pattern: show loading, take the request object from the view, call the
 * application-wide model and parse the JSON reply. Each then shows the bean or reports its message
 * as an error, and finally dismisses loading. Personal info uses the shared base URL, while the
 * three credit calls prefix DjUrl.finance_url instead. Each view show method receives the whole
 * response bean.
 */
package evtabex.luqin.com.duojin.revenue.presenter;

import android.util.Log;

import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.revenue.bean.GetCreditCountBean;
import evtabex.luqin.com.duojin.revenue.bean.SellOnCreditDetailBean;
import evtabex.luqin.com.duojin.revenue.bean.SellOnCreditListBean;
import evtabex.luqin.com.duojin.revenue.contract.SellOnCreditContract;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;

public class SellOnCreditPresenter implements SellOnCreditContract.Presenter {

    private SellOnCreditContract.View view;

    public SellOnCreditPresenter(SellOnCreditContract.View view){
        this.view = view;
        // Hands this presenter to the view immediately, so the view can call load methods as soon
        // as construction ends.
        view.setPresenter(this);
    }

    @Override
    public void loadPersonalInfoData() {
        view.showLoading();
        Object o = view.getPersonalBean();
        DuojinApplication.getModel().getData(URLConstant.BaseURL()+ DjUrl.getPersonalInfo, o, new IModel.ICallback() {
            @Override
            public void onResult(String info) {
                PersonalInfoBean bean = JsonUtil.parseJsonToBean(info, PersonalInfoBean.class);
                if (CommonUtils.isSuccess(bean.getMessage())){
                    view.showPersonalData(bean);
                }else {
                    view.showErrorMessage(bean.getMessage());
                }
                // Called after the if/else, so one call closes the loading indicator for both the
                // success and error branches.
                view.dismissLoading();

            }

            @Override
            public void onError() {view.dismissLoading();
            }
        });
    }

    @Override
    public void loadSellOnCreditData() {
        view.showLoading();
        Object o = view.getSellOnCreditBean();
        // Built on DjUrl.finance_url rather than URLConstant.BaseURL(), so these requests go to
        // whatever address that field holds.
        DuojinApplication.getModel().getData(DjUrl.finance_url+DjUrl.getCreditCount, o, new IModel.ICallback() {
            @Override
            public void onResult(String info) {
                GetCreditCountBean bean = JsonUtil.parseJsonToBean(info, GetCreditCountBean.class);
                if (CommonUtils.isSuccess(bean.getMessage())){
                    // The whole bean is passed, not its result part, unlike the revenue presenter.
                    view.showSellOnCreditData(bean);
                }else {
                    view.showErrorMessage(bean.getMessage());
                }
                view.dismissLoading();
            }

            @Override
            public void onError() {view.dismissLoading();
            }
        });
    }

    @Override
    public void loadSellOnCreditListData() {
        view.showLoading();
        Object o = view.getSellOnCreditListBean();
        DuojinApplication.getModel().getData(DjUrl.finance_url+DjUrl.getCreditBillList, o, new IModel.ICallback() {
            @Override
            public void onResult(String info) {
                SellOnCreditListBean bean = JsonUtil.parseJsonToBean(info, SellOnCreditListBean.class);
                if (CommonUtils.isSuccess(bean.getMessage())){
                    view.showSellOnCreditListData(bean);
                }else {
                    view.showErrorMessage(bean.getMessage());
                }
                view.dismissLoading();
            }

            @Override
            public void onError() {view.dismissLoading();
            }
        });
    }

    @Override
    public void loadSellOnCreditDetailData() {
        view.showLoading();
        Object o = view.getSellOnCreditDetailBean();
        DuojinApplication.getModel().getData(DjUrl.finance_url+DjUrl.getCreditBillDetail, o, new IModel.ICallback() {
            @Override
            public void onResult(String info) {
                SellOnCreditDetailBean bean = JsonUtil.parseJsonToBean(info, SellOnCreditDetailBean.class);
                // Writes the raw reply to the log at error level under the tag "---" before the
                // success check.
                Log.e("---",info);
                if (CommonUtils.isSuccess(bean.getMessage())){
                    view.showSellOnCreditDetailData(bean);
                }else {
                    view.showErrorMessage(bean.getMessage());
                }
                view.dismissLoading();
            }

            @Override
            public void onError() {view.dismissLoading();
            }
        });
    }

    @Override
    public void dettach() {
        view = null;
    }
}
