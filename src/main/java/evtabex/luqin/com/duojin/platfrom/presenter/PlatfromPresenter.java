/*
 * Presenter for the platform screen. LoadPlatfromData asks the view for its request object, posts
 * it to the getSharePlatform endpoint and passes the raw response string, unparsed, to
 * showPlatfrom. Loading is dismissed on both result and error, and an error shows nothing else.
 * intoPlatfrom simply delegates to the view, and dettach drops the view reference.
 */
package evtabex.luqin.com.duojin.platfrom.presenter;

import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.platfrom.contract.PlatfromContract;

public class PlatfromPresenter  implements PlatfromContract.Presenter{

    private PlatfromContract.View view;
    public PlatfromPresenter(PlatfromContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void LoadPlatfromData() {
        view.showLoading();
        Object platfromBean = view.LoadPlatfromBean();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getSharePlatform, platfromBean, new IModel.ICallback() {
            @Override
            public void onResult(String response) {
                view.dismissLoading();
                 // The view gets the response text as it is, so any parsing happens there.
                 view.showPlatfrom(response);
            }
            @Override
            public void onError() {
                view.dismissLoading();

            }
        });
    }

    @Override
    public void intoPlatfrom() {
        view.intoPlatfrom();
    }

    @Override
    public void dettach() {
        this.view = null;

    }
}
