/** Stand-in for okhttputils 2.6 (not served): the common part of its request builders. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /** Replaces the headers set so far. A null value is sent as an empty header. */
    @SuppressWarnings("unchecked")
    public T headers(Map<String, String> headers) {
        this.headers = new LinkedHashMap<>(headers);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    protected abstract RequestBody body();

    public RequestCall build() {
        Headers.Builder h = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            h.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        RequestBody body = body();
        Request.Builder request = new Request.Builder().url(url).headers(h.build());
        if (body != null) {
            request.post(body);
        }
        return new RequestCall(request.build());
    }
}
