// Stand-in for AMap's AMapLocationClientOption: keeps the options.
package com.amap.api.location;

/**
 * This stub's location client never reads these options, unlike AMap's.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    private boolean once;
    private long interval = 2000;
    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setOnceLocation(boolean b) {
        once = b;
        return this;
    }

    public AMapLocationClientOption setInterval(long i) {
        interval = i;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode m) {
        mode = m;
        return this;
    }
}
