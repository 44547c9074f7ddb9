/*
 * Pairs a presenter with a view for a transaction list and one transaction's detail. For each
 * presenter load call, the view supplies the request object and later receives the parsed bean.
 * The view's joinDetail method takes a transaction uuid as its input.
 */
package evtabex.luqin.com.duojin.revenue.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;
import evtabex.luqin.com.duojin.revenue.bean.GetTransBean;
import evtabex.luqin.com.duojin.revenue.bean.TransListBean1;

public interface CleanListContract {

    interface Presenter extends BasePresenter{
        void loadCleanData();
        void loadDetailData();
    }

    interface View extends BaseView<Presenter>{
        Object loadCleanlistBean();
        void showCleanData(TransListBean1 bean);
        Object loadDetailBean();
        void showDetailData(GetTransBean.ResultBean transBalance);
        void joinDetail(String transaction_uuid);

    }
}
