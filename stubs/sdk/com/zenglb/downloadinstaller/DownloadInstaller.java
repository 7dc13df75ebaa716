// Stand-in for zenglb DownloadInstaller: downloads the APK with OkHttp into the cache dir; installing is the device's part.
package com.zenglb.downloadinstaller;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadInstaller {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Context context;
    private final String url;
    private final DownloadProgressCallBack callBack;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadInstaller(Context context, String url) {
        this(context, url, false, null);
    }

    public DownloadInstaller(Context context, String url, boolean isForceGrantUpdate, DownloadProgressCallBack callBack) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.callBack = callBack;
    }

    public void start() {
        new Thread(this::download, "DownloadInstaller").start();
    }

    private void download() {
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(context.getCacheDir(), name == null ? "update.apk" : name);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
            ResponseBody body = response.body();
            long total = body.contentLength(), done = 0;
            int last = -1;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int p = total > 0 ? (int) (done * 100 / total) : 0;
                    if (p != last && p < 100) post(() -> callBack.downloadProgress(p));
                    last = p;
                }
            }
            post(() -> callBack.downloadProgress(100));
            // Only the callback is made; nothing opens the package installer here, while the
            // library goes on to start the install.
            post(() -> callBack.onInstallStart());
        } catch (Exception e) {
            file.delete();
            post(() -> callBack.downloadException(e));
        }
    }

    private void post(Runnable r) {
        if (callBack != null) main.post(r);
    }
}
