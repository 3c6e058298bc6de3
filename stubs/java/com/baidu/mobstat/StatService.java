// Stand-in for Baidu Mobstat's com.baidu.mobstat.StatService (com.baidu.mobstat:mtj-sdk-circle; its jar fails bytecode verification on the JVM).
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Baidu statistics, written to the log (there is no Baidu server); nothing is logged while off. */
public class StatService {
    private static final String TAG = "StatService";
    private static volatile boolean debugOn;
    private static volatile boolean authorized = true;
    private static volatile String appKey;
    private static volatile String channel;

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppChannel(Context context, String appChannel, boolean saveChannel) {
        channel = appChannel;
    }

    /** Which exceptions are collected; every one passed to recordException is logged here. */
    public static void setOn(Context context, int types) {
    }

    /** Automatic tracing of views; the stand-in logs only what the app reports. */
    public static void autoTrace(Context context) {
    }

    public static void setAuthorizedState(Context context, boolean state) {
        authorized = state;
    }

    public static void start(Context context) {
        log("start appKey=" + appKey + " channel=" + channel);
    }

    public static void onResume(Activity activity) {
        log("resume " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        log("pause " + activity.getClass().getName());
    }

    public static void onPageStart(Context context, String page) {
        log("page start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        log("page end " + page);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("event " + eventId + " " + label);
    }

    public static void recordException(Context context, Throwable throwable) {
        if (authorized) Log.e(TAG, "exception", throwable);
    }

    public static void trackWebView(Context context, WebView view, WebChromeClient client) {
        log("track web view " + view.getUrl());
    }

    private static void log(String message) {
        if (authorized && debugOn) Log.d(TAG, message);
    }
}
