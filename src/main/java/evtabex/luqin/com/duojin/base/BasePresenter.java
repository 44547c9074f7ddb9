/*
 * Declares the single dettach call every presenter must implement.
 */
package evtabex.luqin.com.duojin.base;

public interface BasePresenter {
    void dettach();
}
