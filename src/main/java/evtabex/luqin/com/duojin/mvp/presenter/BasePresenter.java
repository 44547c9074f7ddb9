package evtabex.luqin.com.duojin.mvp.presenter;

import evtabex.luqin.com.duojin.base.IBaseView;
import evtabex.luqin.com.duojin.base.IPresenter;

/**
 * Base of the Kotlin MVP presenters. mRootView is the view handed over with attachView, and null
 * before that and after detachView.
 */
public class BasePresenter<V extends IBaseView> implements IPresenter<V> {

    protected V mRootView;

    @Override
    public void attachView(V mRootView) {
        this.mRootView = mRootView;
    }

    @Override
    public void detachView() {
        mRootView = null;
    }

    /**
     * Throws when no view is attached, so a presenter is not used before attachView or after
     * detachView.
     */
    public void checkViewAttached() {
        if (mRootView == null) {
            throw new IllegalStateException("Please call attachView before requesting data");
        }
    }
}
