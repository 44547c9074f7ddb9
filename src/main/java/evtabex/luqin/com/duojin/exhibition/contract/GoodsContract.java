/*
 * Declares the goods management view and presenter: the list, delete and shelf loads each have a
 * view getter and a callback, and joinEditGoods has no view counterpart. Unlike the other
 * callbacks, showGoodsListData receives the whole response bean.
 */
package evtabex.luqin.com.duojin.exhibition.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;
import evtabex.luqin.com.duojin.exhibition.bean.FindByExhibitionMemberBean;

public interface GoodsContract {
    interface View extends BaseView<Presenter>{
        Object getLoadGoodsListBean();
        void showGoodsListData(FindByExhibitionMemberBean bean);
        Object getDeleteGoodsBean();
        void showDeleteGoodsData();
        Object getShelfGoodsBean();
        void shelfGoodsData();
    }

    interface Presenter extends BasePresenter{
        void loadGoodsList();
        void loadDeleteGoods();
        void loadShelfGoods();
        void joinEditGoods();
    }
}
