// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXAppExtendObject (not served by the registry).
package cn.sharesdk.wechat.utils;

/** App-defined content of a WeChat message. */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
