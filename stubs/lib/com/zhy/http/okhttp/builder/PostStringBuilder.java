/** Stand-in for okhttputils 2.6 (not served): a POST whose body is a string (JSON by default). */
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private String content;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected RequestBody body() {
        return RequestBody.create(JSON, content == null ? "" : content);
    }
}
