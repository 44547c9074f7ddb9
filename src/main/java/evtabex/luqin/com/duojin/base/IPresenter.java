package evtabex.luqin.com.duojin.base;

/**
 * The presenter side of the Kotlin MVP contracts (mvp/contract). V is the contract's view: the
 * screen hands itself over with attachView when it is created and lets go with detachView when it
 * is destroyed, so the presenter never calls into a dead screen.
 */
public interface IPresenter<V extends IBaseView> {
    void attachView(V mRootView);

    void detachView();
}
