/** Stand-in for okhttputils 2.6 (not served): runs a built request and hands the reply to a callback on the main thread. */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static int nextId;
    private final Request request;
    private final int id = nextId++;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Unlike okhttputils, this never calls onBefore or onAfter, and it numbers each call itself
     * instead of using the id set on the request builder.
     */
    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                utils.getDelivery().post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    utils.getDelivery().post(() -> callback.onResponse(result, id));
                } catch (final Exception e) {
                    utils.getDelivery().post(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
