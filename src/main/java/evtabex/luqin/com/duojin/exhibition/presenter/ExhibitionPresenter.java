/*
 * Loads live chat info for an exhibition view. The view supplies the request object, the
 * application model posts it to the base URL plus the live chat path, and the parsed response
 * comes back to the view as result data or as an error message. The constructor links view and
 * presenter in both directions, and dettach clears the view so late callbacks do nothing.
 */
package evtabex.luqin.com.duojin.exhibition.presenter;

import evtabex.luqin.com.duojin.exhibition.bean.LiveChatInfoBean;
import evtabex.luqin.com.duojin.exhibition.contract.ExhibitionContract;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;

public class ExhibitionPresenter implements ExhibitionContract.Presenter {
    private ExhibitionContract.View activity;

    public ExhibitionPresenter(ExhibitionContract.View activity){
        this.activity = activity;
        this.activity.setPresenter(this);
    }

    @Override
    public void loadLiveChatInfoData() {
        final Object bean = activity.getLiveChatInfoBean();
        activity.showLoading();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.liveChatInfo, bean, new IModel.ICallback() {
            @Override
            public void onResult(String data) {
                // Reads the field rather than a captured copy, so if dettach ran after the request
                // went out, the callback returns before touching the view.
                if (activity == null) {
                    return;
                }
                LiveChatInfoBean responseBean = JsonUtil.parseJsonToBean(data, LiveChatInfoBean.class);
                if (CommonUtils.isSuccess(responseBean.getMessage())) {
                    activity.showLiveChatInfoData(responseBean.getResult());
                } else {
                    activity.showErrorMessage(responseBean.getMessage());
                }
                activity.dismissLoading();
            }

            @Override
            public void onError() {
                if (activity == null) {
                    return;
                }
                activity.dismissLoading();
            }
        });
    }

    @Override
    public void dettach() {
        activity = null;
    }
}
