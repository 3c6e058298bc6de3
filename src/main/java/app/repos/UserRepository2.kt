/*
 * Keeps the signed-in user in step between the server API and local preferences. Each login path
 * (email, phone, WeChat) runs its request on the IO dispatcher through safeApiCall, then hands the
 * result to saveLoginResult. That method stores the token, the expiry and, via saveUserInfo, the
 * profile, both in UserStore fields and in its prefs. Profile fetches and edits reuse saveUserInfo
 * on success and map the response to GlanceUser. queryLocalUserInfo reads back the JSON that
 * saveUserInfo stored under "userData".
 */
package app.repos

import androidx.core.content.edit
import app.data.UserStore
import app.data.WrappedException
import app.http.api.UserApi
import app.inject.MoshiHolder
import app.ext.safeApiCall
import app.ext.toGlanceUser
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.utils.WechatClientNotExistException
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.data.GlanceUser
import com.brarimex.glance.app.data.PlatformUser
import com.brarimex.glance.app.http.data.resp.LoginResp
import com.brarimex.glance.app.http.data.resp.UserResp
import com.brarimex.glance.app.http.data.resq.UserReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class UserRepository2 @Inject constructor(
    val userService: UserApi,
    val userData: UserStore,
    private val json: MoshiHolder,
) {

    /**
     * Only a successful result with non-null data is persisted, so a failed login leaves the
     * stored session as it was; the profile is written before the token.
     */
    fun saveLoginResult(result: DataResult<LoginResp>) {
        if (result.isSuccess()) {
            result.data?.let { resp ->
                resp.userInfo?.let(::saveUserInfo)
                resp.also {
                    userData.token = it.token
                    userData.prefs.edit {
                        putString("token", userData.token)
                    }
                    userData.expireTime = it.expire
                    userData.prefs.edit {
                        // A missing expiry is stored as 0.
                        putLong("expired", userData.expireTime ?: 0L)
                    }
                }

            }
        }
    }

    fun saveUserInfo(resp: UserResp) {
        userData.uid = resp.id
        userData.nickname = resp.nickName
        userData.prefs.edit {
            putString("nickname", userData.nickname)
        }
        userData.avatarUrl = resp.userAvatar
        userData.prefs.edit {
            putString("avatar", userData.avatarUrl)
        }
        // The whole response is kept as JSON so queryLocalUserInfo can rebuild the user without a
        // network call.
        val userJson = json.moshi.adapter(UserResp::class.java).nullSafe().toJson(resp)
        userData.prefs.edit {
            putString("userData", userJson)
        }
        userData.uid = resp.id
    }

    /**
     * The password goes under the "vcode" key, the same key the phone login uses for its code.
     */
    suspend fun loginByEmail(email: String, password: String): DataResult<LoginResp> {
        return withContext(Dispatchers.IO) {
            safeApiCall({ userService.mailLogin(mapOf("mail" to email, "vcode" to password)) })
        }.apply(::saveLoginResult)
    }

    suspend fun loginByPhone(phone: String, code: String): DataResult<LoginResp> {
        return withContext(Dispatchers.IO) {
            safeApiCall({ userService.login(mapOf("phone" to phone, "vcode" to code)) })
        }.apply(::saveLoginResult)
    }

    suspend fun loginByWechat(): DataResult<LoginResp> {
        // The coroutine stays suspended until co is resumed; here only the missing-client branch
        // resumes it directly, otherwise resuming is left to the ShareLoginListener holding co.
        val user = suspendCoroutine<PlatformUser> { co ->
            val wechat: Platform = ShareSDK.getPlatform(Wechat.NAME)
            // Any existing authorization is removed first, so each call goes through authorization
            // again.
            if (wechat.isAuthValid) {
                wechat.removeAccount(true);
            }
            // true不使用SSO授权,false使用SSO授权
            wechat.SSOSetting(false)
            if (wechat.isClientValid) {
                wechat.platformActionListener = ShareLoginListener(co)
                wechat.showUser(null)
            } else {
                // Without a valid WeChat client, loginByWechat throws instead of returning a
                // DataResult, unlike server-side failures.
                co.resumeWithException(WrappedException(WechatClientNotExistException()))
            }
        }
        return withContext(Dispatchers.IO) {
            // Only the platform user's uid is sent, under the "openId" key.
            safeApiCall({ userService.wxLogin(mapOf("openId" to user.uid)) })
        }.apply(::saveLoginResult)
    }

    /**
     * Returns null when nothing is stored under "userData" or the stored JSON reads as null.
     */
    suspend fun queryLocalUserInfo(): GlanceUser? = withContext(Dispatchers.Default) {
        val js = userData.prefs.getString("userData", null)
        val resp = js?.let {
            json.moshi.adapter(UserResp::class.java)
                .nullSafe()
                .nullSafe()
                .fromJson(it)
        }
        resp?.toGlanceUser()
    }

    suspend fun queryUserInfo(): DataResult<GlanceUser> {
        val rst = withContext(Dispatchers.IO) {
            safeApiCall({ userService.getUserInfo() })
        }
        // The local copy is refreshed only on success; the returned result keeps the server's code
        // and msg, with data mapped to GlanceUser or null.
        if (rst.isSuccess()) {
            withContext(Dispatchers.IO) {
                rst.data?.let(::saveUserInfo)
            }
        }
        return DataResult(rst.data?.toGlanceUser(), rst.code, rst.msg)
    }

    suspend fun updateUserInfo(request: UserReq): DataResult<GlanceUser> {
        val rst = withContext(Dispatchers.IO) {
            safeApiCall({ userService.editUser(request) })
        }
        // The profile the server returns, not the request, is what gets stored locally.
        if (rst.isSuccess()) {
            withContext(Dispatchers.IO) {
                rst.data?.let(::saveUserInfo)
            }
        }
        return DataResult(rst.data?.toGlanceUser(), rst.code, rst.msg)
    }

}
