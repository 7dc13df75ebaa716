/*
 * Sets up process-wide services at app start and offers a restart routine and a main-thread sink
 * for push events. onCreate starts the push SDK, creates the shared DemoHandler, and builds the
 * OkHttp client that RxHttp uses. It then registers a hook that stamps common headers on every
 * request, configures the response cache, and starts analytics and LitePal. Each request passes
 * through toServerSetting, which can redirect it, before the logging interceptor sees it. Push
 * callbacks reach the handler through the static sendMessage, which works only once onCreate has
 * stored the handler.
 */
package com.android.ys;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;

import com.android.ys.base.AppManager;
import com.android.ys.bean.JgBean;
import com.android.ys.ui.WelcomeUI;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.NotificationUtil;
import com.android.ys.utils.SpUtils;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.litepal.LitePal;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.SSLSocketFactoryImpl;
import rxhttp.wrapper.ssl.X509TrustManagerImpl;

public class MyApplication extends Application {

    private static MyApplication instance;
    public Context mContext;

    public static StringBuilder payloadData = new StringBuilder();
    private static DemoHandler handler;

    /**
     * If installed as a thread's default handler, any uncaught exception leads to restartApp and
     * the exception itself is dropped.
     */
    private Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            restartApp();
        }
    };

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        instance = this;

// 注册 SDK 广播接收器
        PushManager.getInstance().initialize(mContext);

        // The handler is static, so a second onCreate in the same process keeps the first one; it
        // is built on the main thread and so delivers to the main looper.
        if (handler == null) {
            handler = new DemoHandler(mContext);
        }

        PushManager.getInstance().checkManifest(this);

        try {
            // true turns on RxHttp's debug logging; a failure while building the client is only
            // logged and startup goes on.
            RxHttp.init(getDefaultOkHttpClient(), true);
        } catch (Exception e) {
            Log.e("TAG", "myapplication-" + e.toString());
        }

        // Runs as each request is assembled, so the version and token are read fresh every time; a
        // token saved after login is sent without a restart, and before login Authorization is an
        // empty string.
        RxHttp.setOnParamAssembly(new Function<Param, Param>() {
            @Override
            public Param apply(Param param) {
                //获取请求方法
                param.getMethod();
                //添加统一请求头
                return param.addHeader("client", "android")
                        .addHeader("requestOrgType", "3")
                        .addHeader("requestEquipment", "2")
                        .addHeader("requestSource", "2")
                        .addHeader("requestMiNiApp", "0")
                        .addHeader("version", MyUtils.getAppVersionName(mContext))
                        .addHeader("Authorization", SpUtils.getInstance(mContext).getString(SpUtils.TOKEN, ""));
            }
        });

        initPxHttpCache(mContext);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The channel argument is the device brand and 1 is the phone device type.
        UMConfigure.init(mContext, "YOUR_UMENG_APPKEY", MyUtils.getDeviceBrand(), 1, null);
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

        LitePal.initialize(mContext);
    }

    //使用系统默认的https证书校验
    public static void handleSSLHandshake() {
        // Builds TLS from the platform's default trust store and makes it the default for later
        // HttpsURLConnection use in the process; any failure is swallowed and the old default
        // stays.
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

    /**
     * The same trust manager goes to the socket factory and to OkHttp, which needs the pair to
     * match; the redirect interceptor comes before the logger, so logs show the rewritten URL.
     */
    private static OkHttpClient getDefaultOkHttpClient() throws Exception {
        X509TrustManagerImpl x509TrustManager = new X509TrustManagerImpl();
        SSLSocketFactoryImpl sslSocketFactory = new SSLSocketFactoryImpl(x509TrustManager);
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//设置超时
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(MyApplication::toServerSetting)
                .addInterceptor(new LoggerInterceptor("MJ", true))
                .sslSocketFactory(sslSocketFactory, x509TrustManager)
                .build();
    }

    // The setting ys.server (e.g. http://127.0.0.1:8080) sends every request to that server, path and query kept;
    // X-Forwarded-Host names the host the code addressed.
    private static Response toServerSetting(Interceptor.Chain chain) throws IOException {
        // Read on every request, so setting or clearing the property affects the next call.
        String server = System.getProperty("ys.server");
        Request request = chain.request();
        if (server == null) {
            return chain.proceed(request);
        }
        // HttpUrl.get throws IllegalArgumentException for a value that is not an http or https
        // URL. The port is always explicit: with setting http on host H and no port, an https
        // request to host A port 443 goes to H port 80.
        HttpUrl to = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return chain.proceed(request.newBuilder().url(url).header("X-Forwarded-Host", request.url().host()).build());
    }

    /**
     * 设置RxHttpPlugins缓存
     */
    public void initPxHttpCache(Context context) {
        //设置OkHttp的缓存，10M的缓存大小
        File file = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            file = new File(context.getExternalCacheDir(), "RxHttpCache");
        }
        // Maximum size is 1024 * 1024 * 10 = 10,485,760 bytes; responses are cached after a
        // successful network fetch, with a validity of 1000 * 60 = 60,000 ms. Below KITKAT the
        // directory passed is null.
        RxHttpPlugins.setCache(file,
                1024 * 1024 * 10, CacheMode.NETWORK_SUCCESS_WRITE_CACHE, 1000 * 60);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void restartApp() {
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; the launch is
        // requested before the activities are finished and the process is killed.
        Intent intent = new Intent(getApplicationContext(), WelcomeUI.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppManager.getAppManager().finishAllActivity();

        //杀死该应用进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Throws NullPointerException if called before onCreate has created the handler.
     */
    public static void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    /**
     * Dispatches push SDK events on the main thread by msg.what; only message data produces
     * output, a notification built from the JSON payload, while the other codes are just logged.
     */
    public static class DemoHandler extends Handler {

        public static final int RECEIVE_CLIENT_ID = 1;
        public static final int RECEIVE_ONLINE_STATE = 2;
        public static final int RECEIVE_MESSAGE_DATA = 0;
        public static final int SHOW_TOAST = 3;

        private Context mContext;

        public DemoHandler(Context context) {
            mContext = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RECEIVE_CLIENT_ID:
                    Log.e("TAG", "cid通知-" + (String) msg.obj);
                    break;
                case RECEIVE_MESSAGE_DATA:
                    JgBean jgBean = JSONUtil.fromJson(msg.obj + "", JgBean.class);
                    // 收到消息
                    new NotificationUtil().initNotificationManager(mContext, jgBean);
                    break;

                case RECEIVE_ONLINE_STATE:
                    Log.e("TAG", "cid在线状态通知-" + "");
                    break;

                case SHOW_TOAST:
                    String toast = (String) msg.obj;
                    Log.e("TAG", "需要弹出Toast-" + toast);
                    break;
                default:
                    break;
            }
        }
    }
}
