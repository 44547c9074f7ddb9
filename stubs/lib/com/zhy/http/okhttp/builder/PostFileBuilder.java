/** Stand-in for okhttputils 2.6 (not served): a POST whose body is a file's bytes. */
package com.zhy.http.okhttp.builder;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    private File file;

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    protected RequestBody body() {
        return RequestBody.create(OCTET, file);
    }
}
