// Stand-in for RxHttp's Param: one request's method, URL, headers, parameters and files.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Param {
    private static final Gson GSON = new Gson();
    final String method;
    final String url;
    final boolean json;
    final Headers.Builder headers = new Headers.Builder();
    final Map<String, Object> params = new LinkedHashMap<>();
    final List<Object[]> files = new ArrayList<>();

    Param(String method, String url, boolean json) {
        this.method = method;
        this.url = url;
        this.json = json;
    }

    public String getMethod() {
        return method;
    }

    public Param addHeader(String key, String value) {
        // Replaces any earlier header of this name, whereas RxHttp's addHeader appends another
        // value and leaves replacing to setHeader.
        headers.set(key, value);
        return this;
    }

    Request buildRequest() {
        Request.Builder b = new Request.Builder().headers(headers.build());
        if ("GET".equals(method)) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                u.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            return b.url(u.build()).build();
        }
        RequestBody body;
        if (json) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                o.add(e.getKey(), GSON.toJsonTree(e.getValue()));
            }
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), o.toString());
        } else if (files.isEmpty()) {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                f.add(e.getKey(), String.valueOf(e.getValue()));
            }
            body = f.build();
        } else {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                m.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
            for (Object[] f : files) {
                m.addFormDataPart((String) f[0], (String) f[1],
                        RequestBody.create(MediaType.get("application/octet-stream"), (File) f[2]));
            }
            body = m.build();
        }
        return b.url(url).post(body).build();
    }
}
