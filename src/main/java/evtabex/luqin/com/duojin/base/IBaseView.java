package evtabex.luqin.com.duojin.base;

/**
 * The view side of the Kotlin MVP contracts (mvp/contract): a presenter shows the view's loading
 * indicator while a request is out.
 */
public interface IBaseView {
    void showLoading();
}
