// Stand-in for Amap's com.amap.api.location.AMapLocationClient: the device's position is the static fix below.
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports the device position to its listener on the main thread: the fix that a test or the
 * start command puts in {@link #fix}, or an error while it is null.
 */
public class AMapLocationClient {
    /** The device's current position; null means no fix can be had. */
    public static volatile AMapLocation fix;

    /** The error code reported while there is no fix. */
    public static final int ERROR_NO_FIX = 12;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private int notificationId = -1;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void startLocation() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public synchronized void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** Shows the notification that keeps locating alive in the background. */
    public void enableBackgroundLocation(int id, Notification notification) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        // Only the notification is posted; Amap's client also runs its locating service in the
        // foreground with it, and this class has no service.
        notificationId = id;
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && notificationId != -1) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        }
        notificationId = -1;
    }

    private void report() {
        AMapLocation current = fix;
        AMapLocation result;
        if (current == null) {
            result = new AMapLocation(ERROR_NO_FIX, "no location fix available");
        } else if (option.isNeedAddress()) {
            result = current;
        } else {
            result = new AMapLocation(current.getLatitude(), current.getLongitude(), null, null, null, null);
        }
        synchronized (this) {
            if (!started) return;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(report, option.getInterval());
            }
        }
        AMapLocationListener l = listener;
        if (l != null) l.onLocationChanged(result);
    }
}
