/*
 * Turns a platform login callback into the result of a suspended coroutine. The listener holds a
 * continuation and resumes it with the platform user on success. On error or cancel it first
 * removes the platform account and then resumes with an exception. Every callback resumes the
 * continuation, and a continuation can be resumed only once.
 */
package app.repos

import app.cargo.base.log.AppLog
import app.data.ServiceException
import app.data.WrappedException
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.brarimex.glance.app.data.PlatformUser
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ShareLoginListener(private val continuation: Continuation<PlatformUser>) :
    PlatformActionListener {
    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
        val db = platform.db
        // The language extra is optional, so a missing or non-string value becomes null.
        val language = hashMap["language"] as? String
        val user = PlatformUser(
            uid = db.userId,
            token = db.token,
            nickname = db.userName,
            headimgurl = db.userIcon,
            sex = db.userGender,
            language = language,
        )
        AppLog.log("TAG-MOB-SDK", "userId=${user.uid}")
        continuation.resume(user)
    }

    override fun onError(platform: Platform, i: Int, throwable: Throwable) {
        platform.removeAccount(true)
        continuation.resumeWithException(WrappedException(throwable))
    }

    override fun onCancel(platform: Platform, i: Int) {
        platform.removeAccount(true)
        continuation.resumeWithException(ServiceException())
    }
}
