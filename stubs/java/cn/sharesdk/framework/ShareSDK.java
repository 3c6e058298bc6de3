// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (not served by the registry; no network).
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import java.util.HashMap;
import java.util.Map;

/** Hands out one platform object per name; only WeChat is known. */
public final class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        // Any other name gives null here, even platforms that ShareSDK supports.
        if (platform == null && Wechat.NAME.equals(name)) {
            platform = new Wechat();
            platforms.put(name, platform);
        }
        return platform;
    }
}
