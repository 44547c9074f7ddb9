/*
 * Presenter for the bind-list screen, which holds the view only until dettach clears it. A tapped
 * account is passed straight back to the view. changeBindAccount posts the view's request object
 * to the opPlatformAccount endpoint, calling showLoading first and dismissLoading on success,
 * refusal and error alike. On a "success" message it broadcasts "platformbind" on the app bus so
 * that subscribed screens can react.
 */
package evtabex.luqin.com.duojin.platfrom.presenter;

import evtabex.luqin.com.duojin.bean.DelClerkBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.platfrom.contract.BindContract;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;

public class BindPresenter  implements BindContract.Presenter{
    private BindContract.View view;
    public BindPresenter(BindContract.View view) {
        this.view = view;
        // Because the presenter registers itself with the view here, constructing it is enough to
        // wire both sides.
        view.setPresenter(this);

    }

    @Override
    public void LoadPlatfromData() {

    }

    @Override
    public void BindNewAccount(String  s) {
        view.intoBindNewAccount(s);
    }

    @Override
    public void changeBindAccount() {
        view.showLoading();
        Object changeBindAccountBean = view.getChangeBindAccountBean();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.opPlatformAccount, changeBindAccountBean, new IModel.ICallback() {
            @Override
            public void onResult(String response) {
                final DelClerkBean result = JsonUtil.parseJsonToBean(response, DelClerkBean.class);
                // Any message other than "success" is shown to the user as a toast; the bus event
                // is sent only on success.
                if (result.getMessage().equals("success")) {
                    view.dismissLoading();

                    AppBus.getInstance().post("platformbind");

                }else {
                    view.dismissLoading();
                    MyToastUtils.showToast(result.getMessage());
                }
            }
            @Override
            public void onError() {

                view.dismissLoading();

            }
        });
    }

    @Override
    public void dettach() {
        this.view = null;
    }
}
