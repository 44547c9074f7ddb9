/*
 * Contract between the bind-list screen and its presenter: the presenter routes account taps back
 * to intoBindNewAccount and reads getChangeBindAccountBean when it changes the bound account.
 */
package evtabex.luqin.com.duojin.platfrom.contract;

import evtabex.luqin.com.duojin.base.BasePresenter;
import evtabex.luqin.com.duojin.base.BaseView;

public interface BindContract {

    interface Presenter extends BasePresenter {
        void LoadPlatfromData();

        void BindNewAccount(String s);

        void changeBindAccount();


    }

    interface View extends BaseView<Presenter> {

        Object LoadPlatfrom();

        void intoBindNewAccount(String s);

        Object getChangeBindAccountBean();
    }
}
