// Stand-in for Umeng's com.umeng.umcrash.UMCrash (com.umeng.umsdk:apm needs the common jar, which fails bytecode verification on the JVM).
package com.umeng.umcrash;

import android.util.Log;

/** Crash reports, written to the log (there is no Umeng server). */
public class UMCrash {
    public static void generateCustomLog(Throwable throwable, String type) {
        Log.e("UMCrash", type, throwable);
    }
}
