// Stand-in for Umeng's com.umeng.cconfig.UMRemoteConfig (com.umeng.umsdk:abtest; its jar fails bytecode verification on the JVM).
package com.umeng.cconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote configuration values by key. There is no Umeng server: a test or the start command
 * sets the values with {@link #putConfigValue}.
 */
public class UMRemoteConfig {
    private static final UMRemoteConfig instance = new UMRemoteConfig();
    private final Map<String, String> values = new HashMap<>();

    public static UMRemoteConfig getInstance() {
        return instance;
    }

    /** The value of key, null when unset. */
    public synchronized String getConfigValue(String key) {
        return values.get(key);
    }

    /** Sets a value as if fetched from the server; null removes it. */
    public synchronized void putConfigValue(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /** Fetch settings; with no server there is nothing to fetch. */
    public void setConfigSettings(RemoteConfigSettings settings) {
    }
}
