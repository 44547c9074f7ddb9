/*
 * Declares presenter hookup, loading display and error-message calls for views.
 */
package evtabex.luqin.com.duojin.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
    void showLoading();
    void dismissLoading();
    void showErrorMessage(String message);
}
