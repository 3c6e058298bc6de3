/*
 * Runs a WeChat login for LoginViewModel and shows a loading indicator around the repository call.
 * A successful result goes to loginData, wrapped in a ConsumedEvent, and an unsuccessful one is
 * shown as a toast of the server message. Any exception becomes a toast chosen by its type and
 * cause.
 */
package app.ui.injection.user

import app.data.ServiceException
import app.data.WrappedException
import app.text.ConsumedEvent
import cn.sharesdk.wechat.utils.WechatClientNotExistException
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.R
import com.brarimex.glance.app.http.data.resp.LoginResp
import com.brarimex.glance.app.ui.user.LoginViewModel

internal suspend fun wechatLoginCoroutine(
    model: LoginViewModel
) {
    try {
        model.showLoading(
            model.getString(R.string.loggingin)
        )

        val response: DataResult<LoginResp> =
            model.repository
                .loginByWechat()
        // Loading is hidden here before the toast and again in finally, so on the normal paths
        // hideLoading runs twice.
        model.hideLoading()
        if (!response.isSuccess()) {
            model.postToast(response.msg)
            return
        }
        model.loginData.setValue(
            ConsumedEvent(response.data)
        )
    } catch (e: Exception) {
        // A missing WeChat client as the cause gives the not-installed text for either exception
        // type. Otherwise a ServiceException means denied, and a WrappedException or any other
        // exception means failed.
        if (e is ServiceException) {
            if (e.cause is WechatClientNotExistException) {
                model.postToast(
                    model.getString(R.string.wechat_not_installed)
                )
            } else {
                model.postToast(
                    model.getString(
                        R.string.login_wechat_denied
                    )
                )
            }
        } else if (e is WrappedException) {
            if (e.cause is WechatClientNotExistException) {
                model.postToast(
                    model.getString(R.string.wechat_not_installed)
                )
            } else {
                model.postToast(
                    model.getString(
                        R.string.login_wechat_failed
                    )
                )
            }
        } else {
            model.postToast(
                model.getString(
                    R.string.login_wechat_failed
                )
            )
        }
    } finally {
        model.hideLoading()
    }
}
