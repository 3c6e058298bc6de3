// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (not served by the registry).
package cn.sharesdk.wechat.utils;

/** A message exchanged with WeChat; its content is the media object. */
public class WXMediaMessage {
    /**
     * Only the media object is kept; WeChat's message also carries a title, description and
     * thumbnail.
     */
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
