// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (not served by the registry).
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen the WeChat client calls back into. No WeChat client runs here, so no request ever
 * arrives: the screen closes at once.
 */
public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** A request from WeChat to fetch a message from the app. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** A request from WeChat to show a message in the app. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
