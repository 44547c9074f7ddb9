/*
 * Fetches a transaction list and a single transaction detail for a view and feeds the parsed
 * results back to it. Each load asks the view for a request object and hands it to the
 * application-wide model's getData, with a URL built from the shared base. It then parses the JSON
 * reply and routes it to a show method or to showErrorMessage, depending on the message text. The
 * view reference is the only state, and dettach clears it.
 */
package evtabex.luqin.com.duojin.revenue.presenter;

import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.revenue.bean.GetTransBean;
import evtabex.luqin.com.duojin.revenue.bean.TransListBean1;
import evtabex.luqin.com.duojin.revenue.contract.CleanListContract;
import evtabex.luqin.com.duojin.utils.JsonUtil;

public class CleanPresenter implements CleanListContract.Presenter {

    private CleanListContract.View view;

    /**
     * Registers itself with the view at once, so the view holds this presenter as soon as it is
     * built.
     */
    public CleanPresenter(CleanListContract.View view){
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadCleanData() {
        // The request object is read from the view at call time, so whatever state the view holds
        // then is what gets sent.
        Object clearListBean = view.loadCleanlistBean();
        DuojinApplication.getModel().getData(URLConstant.BaseURL()+DjUrl.transList1, clearListBean, new IModel.ICallback() {
            @Override
            public void onResult(String info) {
                TransListBean1 bean = JsonUtil.parseJsonToBean(info,TransListBean1.class);
                // Uses an exact, case-sensitive match against the literal "success"; any other
                // message is shown to the user as the error text.
                if (bean.getMessage().equals("success")) {
                    view.showCleanData(bean);
                }else {
                    view.showErrorMessage(bean.getMessage());
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void loadDetailData() {
        Object clearDeatailBean = view.loadDetailBean();
        DuojinApplication.getModel().getData(URLConstant.BaseURL()+DjUrl.getTrans, clearDeatailBean, new IModel.ICallback() {
            @Override
            public void onResult(String info) {
                GetTransBean bean = JsonUtil.parseJsonToBean(info, GetTransBean.class);
                if (bean.getMessage().equals("success")){
                    // Only the result part reaches the view, unlike the list call, which hands
                    // over the whole bean.
                    view.showDetailData(bean.getResult());
                }else {
                    view.showErrorMessage(bean.getMessage());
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
