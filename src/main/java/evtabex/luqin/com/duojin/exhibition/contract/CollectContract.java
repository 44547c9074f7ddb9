/*
 * Declares the view and presenter for the collect-list screen: two load methods, each backed by a
 * view getter for an untyped request object and a show callback, and only the list callback
 * carries result data.
 */
package evtabex.luqin.com.duojin.exhibition.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;
import evtabex.luqin.com.duojin.exhibition.bean.CollectListBean;

public interface CollectContract {

    interface View extends BaseView<Presenter>{
        Object getCollectListBean();
        void showCollectListData(CollectListBean.ResultBean resultBean);
        Object getDeleteGoodsBean();
        void showDeleteGoodsData();

    }
    interface Presenter extends BasePresenter{
        void loadCollectListData();
        void loadDeleteGoodsData();
    }

}
