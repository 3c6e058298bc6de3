// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (com.umeng.umsdk:common; its jar fails bytecode verification on the JVM).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Page and event statistics, written to the log (there is no Umeng server). */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        /**
         * Only AUTO exists here; Umeng's PageMode also offers MANUAL, among other modes.
         */
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d(TAG, "page collection mode " + mode);
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}
