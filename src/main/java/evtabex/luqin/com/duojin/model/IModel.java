/*
 * Posts data to a URL and reports the reply through ICallback.
 */
package evtabex.luqin.com.duojin.model;

public interface IModel {
    void getData(String url, Object data, ICallback callback);

    interface ICallback {
        void onResult(String string);

        void onError();
    }
}
