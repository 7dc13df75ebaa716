// Stand-in for AMap's marker Animation: keeps its duration; nothing is animated.
package com.amap.api.maps.model.animation;

public abstract class Animation {
    private long duration;

    public void setDuration(long d) {
        duration = d;
    }
}
