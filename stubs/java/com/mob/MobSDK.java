// Stand-in for Mob's com.mob.MobSDK (not served by the registry; no network).
package com.mob;

/** Takes the user's answer to the privacy policy; there is no Mob server to send it to. */
public final class MobSDK {
    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        // Here onComplete runs at once, on the caller's thread, and onFailure never runs, unlike
        // the asynchronous Mob SDK call.
        if (callback != null) callback.onComplete(null);
    }
}
