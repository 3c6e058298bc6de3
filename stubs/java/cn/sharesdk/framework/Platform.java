// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (not served by the registry; no network).
package cn.sharesdk.framework;

import java.util.HashMap;

/** A sign-in platform: showUser authorises and reports the user (or a cancel) to the listener. */
public abstract class Platform {
    /** The action code passed to the listener for a user-info request. */
    private static final int ACTION_USER_INFO = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public PlatformDb getDb() {
        return db;
    }

    /** True once an authorisation has left a token in the db, until removeAccount. */
    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    /**
     * removeCookie is ignored here; ShareSDK also clears the platform's web sign-in cookies when
     * it is true.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /** Chooses between the client app and a web page; both go to the same stand-in account. */
    public void SSOSetting(boolean disableSso) {
    }

    /** Whether the platform's client app can be used; the stand-in account is always reachable. */
    public boolean isClientValid() {
        return true;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Authorises (account null = the signed-in user) and calls the listener back at once. */
    public void showUser(String account) {
        PlatformActionListener l = listener;
        if (l == null) return;
        // Authorises on the caller's thread and calls back before showUser returns; ShareSDK
        // authorises asynchronously.
        HashMap<String, Object> user = authorize(db);
        if (user == null) {
            l.onCancel(this, ACTION_USER_INFO);
        } else {
            l.onComplete(this, ACTION_USER_INFO, user);
        }
    }

    /** Fills the db and returns the user's fields, or null when the user does not sign in. */
    protected abstract HashMap<String, Object> authorize(PlatformDb db);
}
