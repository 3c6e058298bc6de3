// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (com.umeng.umsdk:common; its jar fails bytecode verification on the JVM).
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Starts the Umeng statistics; there is no Umeng server, so it only logs. */
public class UMConfigure {
    private static volatile boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) Log.d("UMConfigure", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }
}
