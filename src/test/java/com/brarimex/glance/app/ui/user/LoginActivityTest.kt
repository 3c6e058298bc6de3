/*
 * Runs the login screen's phone, e-mail and Wechat sign-ins under Robolectric against Backend and
 * checks where each one routes. Each test builds a fresh LoginActivity through login(). phoneLogin
 * chains the whole phone path on top of it and reads the sent code back from Backend. Results are
 * read from the started intents, the latest toast and the app's SharedPreferences. The shared
 * ActivityStack and the Wechat account persist between screens, so setUp resets them along with
 * Backend before each test.
 */
package com.brarimex.glance.app.ui.user

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.cargo.base.ActivityStack
import cn.sharesdk.wechat.friends.Wechat
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.R
import com.brarimex.glance.app.settle
import com.brarimex.glance.app.ui.MainUiPage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** U1 (phone + code), U2 (e-mail panel) and U3 (WeChat) on the real login screen against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.use(app)
        // The activity stack is shared beyond a single screen, so it is emptied to keep screens
        // from earlier tests out.
        ActivityStack.activityStack.clear()
        // Cleared so the cancel case starts with no Wechat account, whatever an earlier test set.
        Wechat.accountId = null
    }

    /** The screen, with the clock past the click throttle's first window. */
    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) }

    /**
     * Reads the code Backend issued for [to] from the JSON "code" field, so the test types the
     * real code.
     */
    private fun code(to: String) = JSONObject(Backend.call("__test/code?to=$to")).getString("code")

    /** Sends the code for [phone], types it and logs in; returns the screen. */
    private fun phoneLogin(phone: String): LoginActivity = login().apply {
        vb.phoneInputView.setText(phone)
        vb.btnSend.performClick()
        settle()
        vb.verificationInputView.setText(code(phone))
        vb.checkbox.isChecked = true
        vb.saveButton.performClick()
        settle()
    }

    @Test
    fun phoneLoginSendsCodeCountsDownAndRoutesByProfile() {
        val screen = phoneLogin("13811110001")
        // The code went to the phone typed (not to the area label), and the countdown runs.
        assertTrue(screen.vb.btnSend.text.toString().matches(Regex("\\d+s")))
        assertFalse(screen.vb.btnSend.isEnabled)
        // A phone login keeps the phone in app_configs and the session token in user_data. Both
        // are checked below.
        val configs = app.getSharedPreferences("app_configs", Context.MODE_PRIVATE)
        assertEquals("13811110001", configs.getString("store_phone", null))
        // A new user has no profile yet: the registry screen opens for it.
        val registry = shadowOf(app).nextStartedActivity
        assertEquals(RegistryActivity::class.java.name, registry.component!!.className)
        // regType names the login kind: PHONE here, EMAIL and WECHAT in the tests below.
        assertEquals("PHONE", registry.getStringExtra("regType"))
        assertTrue(app.getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("token", null) != null)

        // A user whose profile is complete lands on home.
        Backend.session(app, "13811110002")
        val home = phoneLogin("13811110002")
        assertEquals(MainUiPage::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun emptyPhoneOrBadCodeIsRefused() {
        val screen = login()
        // Sending with the phone field empty gives error_invalid_account and leaves the send
        // button enabled, so no countdown started.
        screen.vb.btnSend.performClick()
        settle(300)
        assertEquals(app.getString(R.string.error_invalid_account), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.vb.btnSend.isEnabled)

        screen.vb.phoneInputView.setText("13811110003")
        // A two-digit code is refused with error_invalid_code, and no screen is started.
        screen.vb.verificationInputView.setText("12")
        screen.vb.checkbox.isChecked = true
        screen.vb.saveButton.performClick()
        settle(300)
        assertEquals(app.getString(R.string.error_invalid_code), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun emailPanelSendsCodeAndLogsIn() {
        val screen = login()
        // The avatar button opens the e-mail panel as a DialogFragment tagged email_login_panel.
        // Its views are found through the dialog window's decor view.
        screen.vb.avatarButton.performClick()
        settle(300)
        val panel = screen.supportFragmentManager.findFragmentByTag("email_login_panel") as DialogFragment
        val view = panel.dialog!!.window!!.decorView
        view.findViewById<TextView>(R.id.emailInputView).text = "wei.chen@example.com"
        view.findViewById<TextView>(R.id.btnSend).performClick()
        settle()
        assertTrue(view.findViewById<TextView>(R.id.btnSend).text.toString().matches(Regex("\\d+s")))
        view.findViewById<TextView>(R.id.verificationInputView).text = code("wei.chen@example.com")
        view.findViewById<TextView>(R.id.checkbox).performClick()
        view.findViewById<TextView>(R.id.btnLogin).performClick()
        settle()
        // Once the login goes through, the panel is gone from the fragment manager.
        assertNull(screen.supportFragmentManager.findFragmentByTag("email_login_panel"))
        val registry = shadowOf(app).nextStartedActivity
        assertEquals(RegistryActivity::class.java.name, registry.component!!.className)
        assertEquals("EMAIL", registry.getStringExtra("regType"))
        assertEquals("wei.chen@example.com",
            app.getSharedPreferences("app_configs", Context.MODE_PRIVATE).getString("store_email", null))
    }

    @Test
    fun wechatSignInLogsInOrReportsTheCancel() {
        val screen = login()
        screen.vb.checkbox.isChecked = true
        // No WeChat account signs in: the sign-in is cancelled.
        screen.vb.btnWechat.performClick()
        settle()
        assertEquals(app.getString(R.string.login_wechat_denied), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // With an account id set, the sign-in goes through, and a new user is sent to the
        // registry.
        Wechat.accountId = "wx-open-42"
        Wechat.accountName = "Zhao Lei"
        // The clock moves past the throttle window again, so the second tap is not dropped as a
        // repeat of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        screen.vb.btnWechat.performClick()
        settle()
        val registry = shadowOf(app).nextStartedActivity
        assertEquals(RegistryActivity::class.java.name, registry.component!!.className)
        assertEquals("WECHAT", registry.getStringExtra("regType"))
    }
}
