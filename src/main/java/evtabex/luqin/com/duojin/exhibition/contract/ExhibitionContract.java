/*
 * Declares one round trip for live chat info: the presenter triggers the load, and the view
 * supplies an untyped request object and receives the parsed result section.
 */
package evtabex.luqin.com.duojin.exhibition.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;
import evtabex.luqin.com.duojin.exhibition.bean.LiveChatInfoBean;

public interface ExhibitionContract {

    interface View extends BaseView<Presenter>{
        Object getLiveChatInfoBean();
        void showLiveChatInfoData(LiveChatInfoBean.ResultBean resultBean);
    }
    interface Presenter extends BasePresenter{
        void loadLiveChatInfoData();
    }
}
