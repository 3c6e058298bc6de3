// Stand-in for Amap's com.amap.api.location.AMapLocationClientOption.
package com.amap.api.location;

/** How the client locates: with or without address, once or every interval milliseconds. */
public class AMapLocationClientOption {
    private boolean needAddress = true;
    private long interval = 2000L;
    private boolean onceLocation;
    private boolean onceLocationLatest;

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    /**
     * Stored but never read here; Amap's client then waits briefly to report its most accurate
     * fix.
     */
    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }
}
