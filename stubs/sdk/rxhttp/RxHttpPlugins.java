// Stand-in for RxHttp's RxHttpPlugins: the global response cache settings.
package rxhttp;

import java.io.File;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    public static File cacheDir;
    public static CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    public static long cacheValidTime = Long.MAX_VALUE;

    /**
     * Ignores maxSize, which caps RxHttp's cache size.
     */
    public static void setCache(File dir, long maxSize, CacheMode mode, long validTime) {
        cacheDir = dir;
        cacheMode = mode;
        cacheValidTime = validTime;
    }
}
