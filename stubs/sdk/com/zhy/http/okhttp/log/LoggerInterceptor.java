// Stand-in for OkHttpUtils' LoggerInterceptor: logs each request and its response with android.util.Log.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {
    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Logged at debug level; OkHttpUtils' LoggerInterceptor writes with Log.e and also logs
        // the request body.
        Log.d(tag, request.method() + " " + request.url() + "\n" + request.headers());
        Response response = chain.proceed(request);
        if (showResponse) {
            MediaType type = response.body().contentType();
            boolean text = type != null && ("text".equals(type.type()) || type.subtype().contains("json"));
            Log.d(tag, response.code() + " " + request.url() + (text ? "\n" + response.peekBody(1 << 20).string() : ""));
        }
        return response;
    }
}
