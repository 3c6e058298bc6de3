// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatClientNotExistException (not served by the registry).
package cn.sharesdk.wechat.utils;

/** The WeChat client app is not installed. */
public class WechatClientNotExistException extends Exception {
    public WechatClientNotExistException() {
        super("WeChat client is not installed");
    }
}
