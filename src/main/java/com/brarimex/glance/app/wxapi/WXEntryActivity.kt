/*
 * Handles WeChat callbacks by starting this app's own launch intent.
 */
package com.brarimex.glance.app.wxapi

import android.widget.Toast
import cn.sharesdk.wechat.utils.WXAppExtendObject
import cn.sharesdk.wechat.utils.WXMediaMessage
import cn.sharesdk.wechat.utils.WechatHandlerActivity

/**
 * @描述 This page is about weixin callback action
 */
class WXEntryActivity : WechatHandlerActivity() {
    //微信客户端返回消息处理
    override fun onGetMessageFromWXReq(msg: WXMediaMessage?) {
        // Null messages are ignored; any non-null message starts the app.
        msg ?: return
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        startActivity(intent)
    }

    //收到微信的扩展消息时提示其内容并打开应用
    override fun onShowMessageFromWXReq(msg: WXMediaMessage?) {
        if (msg == null) return
        msg.mediaObject.apply {
            // Inside apply, this is the media object, so return exits the whole method for any
            // type other than WXAppExtendObject, while packageManager and packageName still
            // resolve to the activity.
            if (!(this is WXAppExtendObject)) return
            Toast.makeText(this@WXEntryActivity, extInfo, Toast.LENGTH_SHORT).show()
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            startActivity(intent)
        }
    }

}
