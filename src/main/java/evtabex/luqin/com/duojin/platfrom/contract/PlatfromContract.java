/*
 * Contract for the platform screen: the presenter fetches data with the request object from the
 * view's LoadPlatfromBean and hands the raw response to showPlatfrom, while intoPlatfrom is
 * forwarded straight to the view.
 */
package evtabex.luqin.com.duojin.platfrom.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;

public interface PlatfromContract {

    interface Presenter extends BasePresenter {
        void LoadPlatfromData();

        void intoPlatfrom();

    }

    interface View extends BaseView<Presenter> {
        /**
         * 展示Content
         *
         * @param content
         */
        void showPlatfrom(String content);

        Object LoadPlatfromBean();
        void intoPlatfrom();

    }
}
