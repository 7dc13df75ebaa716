// Stand-in for RxHttp's generated RxHttp class: requests built on OkHttp, run as RxJava 2 Observables.
package rxhttp.wrapper.param;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public class RxHttp {
    private static OkHttpClient client;
    private static Function<? super Param, ? extends Param> assembly;
    private final Param param;
    private boolean assemblyEnabled = true;
    private CacheMode cacheMode = RxHttpPlugins.cacheMode;
    private long cacheValidTime = RxHttpPlugins.cacheValidTime;

    private RxHttp(Param param) {
        this.param = param;
    }

    /**
     * The debug flag is ignored here; in RxHttp it turns on request and response logging.
     */
    public static void init(OkHttpClient okHttpClient, boolean debug) {
        client = okHttpClient;
    }

    public static void setOnParamAssembly(Function<? super Param, ? extends Param> onParamAssembly) {
        assembly = onParamAssembly;
    }

    public static RxHttp get(String url) {
        return new RxHttp(new Param("GET", url, false));
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(new Param("POST", url, false));
    }

    public static RxHttp postJson(String url) {
        return new RxHttp(new Param("POST", url, true));
    }

    public RxHttp add(String key, Object value) {
        param.params.put(key, value);
        return this;
    }

    public RxHttp add(String key, Object value, boolean isAdd) {
        return isAdd ? add(key, value) : this;
    }

    public RxHttp addAll(String jsonObject) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(jsonObject).getAsJsonObject().entrySet()) {
            param.params.put(e.getKey(), e.getValue());
        }
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        param.addHeader(key, value);
        return this;
    }

    public RxHttp addFile(String key, String filename, File file) {
        param.files.add(new Object[]{key, filename, file});
        return this;
    }

    public RxHttp setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return this;
    }

    public RxHttp setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public RxHttp setCacheValidTime(long validTime) {
        cacheValidTime = validTime;
        return this;
    }

    public RxHttp setRangeHeader(long startIndex) {
        return addHeader("Range", "bytes=" + startIndex + "-");
    }

    public Observable<String> asString() {
        return run(e -> {
            Param p = assemble();
            File f = new File(RxHttpPlugins.cacheDir, ByteString.encodeUtf8(p.method + p.url + p.params).md5().hex());
            if (cacheMode == CacheMode.ONLY_CACHE) {
                if (!f.isFile() || System.currentTimeMillis() - f.lastModified() > cacheValidTime) {
                    throw new IOException("No valid cache for " + p.url);
                }
                try (BufferedSource in = Okio.buffer(Okio.source(f))) {
                    return in.readUtf8();
                }
            }
            String s = execute(e, p.buildRequest()).body().string();
            if (cacheMode == CacheMode.NETWORK_SUCCESS_WRITE_CACHE) {
                f.getParentFile().mkdirs();
                try (BufferedSink out = Okio.buffer(Okio.sink(f))) {
                    out.writeUtf8(s);
                }
            }
            return s;
        }).cast(String.class);
    }

    public Observable<String> asUpload(Consumer<Progress> progress, Scheduler observeOn) {
        return withProgress(run(e -> {
            Request req = assemble().buildRequest();
            RequestBody b = req.body();
            long total = b.contentLength();
            RequestBody counted = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return b.contentType();
                }

                @Override
                public long contentLength() {
                    return total;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    BufferedSink out = Okio.buffer(new ForwardingSink(sink) {
                        long cur;
                        int last;

                        @Override
                        public void write(Buffer source, long n) throws IOException {
                            super.write(source, n);
                            cur += n;
                            last = report(e, cur, total, last);
                        }
                    });
                    b.writeTo(out);
                    out.flush();
                }
            };
            return execute(e, req.newBuilder().post(counted).build()).body().string();
        }), progress, observeOn);
    }

    public Observable<String> asDownload(String destPath, Consumer<Progress> progress, Scheduler observeOn) {
        return asDownload(destPath, 0, progress, observeOn);
    }

    public Observable<String> asDownload(String destPath, long offsetSize, Consumer<Progress> progress, Scheduler observeOn) {
        return withProgress(run(e -> {
            Response r = execute(e, assemble().buildRequest());
            boolean append = offsetSize > 0 && r.code() == 206;
            long cur = append ? offsetSize : 0;
            ResponseBody body = r.body();
            long total = body.contentLength() < 0 ? -1 : cur + body.contentLength();
            File f = new File(destPath);
            f.getParentFile().mkdirs();
            try (BufferedSource in = body.source(); OutputStream out = new FileOutputStream(f, append)) {
                byte[] buf = new byte[8192];
                int last = 0;
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    cur += n;
                    last = report(e, cur, total, last);
                }
            }
            return destPath;
        }), progress, observeOn);
    }

    private Param assemble() throws Exception {
        return assemblyEnabled && assembly != null ? assembly.apply(param) : param;
    }

    private static Observable<Object> run(Function<ObservableEmitter<Object>, Object> job) {
        return Observable.create((ObservableEmitter<Object> e) -> {
            try {
                e.onNext(job.apply(e));
                e.onComplete();
            } catch (Throwable t) {
                e.tryOnError(t);
            }
        }).subscribeOn(Schedulers.io());
    }

    private static Response execute(ObservableEmitter<Object> e, Request request) throws IOException {
        Call call = client.newCall(request);
        e.setCancellable(call::cancel);
        Response r = call.execute();
        if (!r.isSuccessful()) {
            r.close();
            throw new HttpStatusCodeException(r);
        }
        return r;
    }

    private static int report(ObservableEmitter<Object> e, long cur, long total, int last) {
        int p = total > 0 ? (int) (cur * 100 / total) : 0;
        if (p != last) {
            e.onNext(new Progress(p, cur, total));
        }
        return p;
    }

    private static Observable<String> withProgress(Observable<Object> o, Consumer<Progress> progress, Scheduler observeOn) {
        return o.observeOn(observeOn).doOnNext(x -> {
            if (x instanceof Progress) {
                progress.accept((Progress) x);
            }
        }).ofType(String.class);
    }
}
