/*
 * Drives the goods screen through three requests of the same shape. Each reads the request object
 * from the view, shows loading and posts it through the application model; on a result it parses
 * the JSON, dispatches success or the server message, and hides loading. Delete and status change
 * both parse only the message from a DeleteProBean. Errors only hide loading and show no message.
 * dettach nulls the view, which every callback checks first.
 */
package evtabex.luqin.com.duojin.exhibition.presenter;

import evtabex.luqin.com.duojin.bean.DeleteProBean;
import evtabex.luqin.com.duojin.exhibition.bean.FindByExhibitionMemberBean;
import evtabex.luqin.com.duojin.exhibition.contract.GoodsContract;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;

public class GoodsPresenter implements GoodsContract.Presenter{
    private GoodsContract.View activity;

    /**
     * Calls setPresenter so the view holds this presenter; a null view fails here with a
     * NullPointerException.
     */
    public GoodsPresenter(GoodsContract.View activity){
        this.activity = activity;
        this.activity.setPresenter(this);
    }


    @Override
    public void loadGoodsList() {
        final Object bean = activity.getLoadGoodsListBean();
        activity.showLoading();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.findByExhibitionMember, bean, new IModel.ICallback() {
            @Override
            public void onResult(String data) {
                // Guards against a view detached while the request was in flight; without this
                // check the callback would throw on the cleared field.
                if (activity == null) return;
                FindByExhibitionMemberBean responseBean = JsonUtil.parseJsonToBean(data, FindByExhibitionMemberBean.class);
                // Success is decided by the response message string alone, via
                // CommonUtils.isSuccess; on failure that same message is shown.
                if (CommonUtils.isSuccess(responseBean.getMessage())) {

                    // Passes the whole response bean, not just its result section as the other
                    // presenters do.
                    activity.showGoodsListData(responseBean);

                } else {
                    activity.showErrorMessage(responseBean.getMessage());
                }
                activity.dismissLoading();
            }

            @Override
            public void onError() {
                if (activity == null) return;
                activity.dismissLoading();
            }
        });
    }

    @Override
    public void loadDeleteGoods() {
        final Object bean = activity.getDeleteGoodsBean();
        activity.showLoading();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.deletePro, bean, new IModel.ICallback() {
            @Override
            public void onResult(String data) {
                if (activity == null) return;
                DeleteProBean responseBean = JsonUtil.parseJsonToBean(data, DeleteProBean.class);
                if (CommonUtils.isSuccess(responseBean.getMessage())) {
                    activity.showDeleteGoodsData();
                } else {
                    activity.showErrorMessage(responseBean.getMessage());
                }
                activity.dismissLoading();
            }

            @Override
            public void onError() {
                if (activity == null) return;
                activity.dismissLoading();
            }
        });
    }

    @Override
    public void loadShelfGoods() {
        final Object bean = activity.getShelfGoodsBean();
        activity.showLoading();
        // Posts to the product status path; the status to apply comes from the request object the
        // view built, not from this presenter.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.modifyProductStatus, bean, new IModel.ICallback() {
            @Override
            public void onResult(String data) {
                if (activity == null) return;
                DeleteProBean responseBean = JsonUtil.parseJsonToBean(data, DeleteProBean.class);
                if (CommonUtils.isSuccess(responseBean.getMessage())) {
                    activity.shelfGoodsData();
                } else {
                    activity.showErrorMessage(responseBean.getMessage());
                }
                activity.dismissLoading();
            }

            @Override
            public void onError() {
                if (activity == null) return;
                activity.dismissLoading();
            }
        });
    }

    @Override
    public void joinEditGoods() {

    }



    @Override
    public void dettach() {
        activity = null;
    }
}
