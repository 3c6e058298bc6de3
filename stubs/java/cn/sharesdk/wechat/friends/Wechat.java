// Stand-in for ShareSDK's WeChat platform cn.sharesdk.wechat.friends.Wechat (not served by the registry; no network).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * WeChat sign-in. The account that signs in is the one a test or the start command puts in the
 * static fields below; with no accountId set, the sign-in is cancelled.
 */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public static volatile String accountId;
    public static volatile String accountName;
    public static volatile String accountIcon;
    public static volatile String accountGender;

    @Override
    protected HashMap<String, Object> authorize(PlatformDb db) {
        String id = accountId;
        if (id == null) {
            db.removeAccount();
            return null;
        }
        db.put("userId", id);
        // A fresh random token on each sign-in, not one issued by WeChat.
        db.put("token", UUID.randomUUID().toString());
        db.put("userName", accountName);
        db.put("userIcon", accountIcon);
        db.put("userGender", accountGender);
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", id);
        user.put("nickname", accountName);
        user.put("headimgurl", accountIcon);
        user.put("sex", accountGender);
        // The device locale here, not the user's own WeChat language.
        user.put("language", Locale.getDefault().toString());
        return user;
    }
}
