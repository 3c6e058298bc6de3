// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (not served by the registry).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/** The signed-in account of one platform, as key/value pairs. */
public class PlatformDb {
    /**
     * Held in memory only, so the account is lost when the process ends; ShareSDK's PlatformDb
     * keeps it across restarts.
     */
    private final Map<String, String> values = new HashMap<>();

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized void removeAccount() {
        values.clear();
    }

    public String getUserId() {
        return get("userId");
    }

    public String getToken() {
        return get("token");
    }

    public String getUserName() {
        return get("userName");
    }

    public String getUserIcon() {
        return get("userIcon");
    }

    public String getUserGender() {
        return get("userGender");
    }
}
