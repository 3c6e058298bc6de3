/*
 * Exercises the profile screen against Backend with a real session. setUp creates a session for a
 * fixed phone and keeps its token, so tests can call the server as that user, before or after the
 * screen acts. profile() builds the screen, lets its load finish and moves the looper clock on.
 * confirm() presses OK on a dialog found by its fragment tag. The language preferences are cleared
 * before and after each test, because the language test changes them.
 */
package com.brarimex.glance.app.ui.user

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.cargo.base.ActivityStack
import app.cargo.base.language.LanguagePrefs
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.R
import com.brarimex.glance.app.settle
import com.brarimex.glance.app.ui.MainUiPage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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

/** U7 (view my profile), U8 (log out) and G2 (switch the language) from the real profile screen. */
@RunWith(RobolectricTestRunner::class)
class ProfileActTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun setUp() {
        Backend.use(app)
        ActivityStack.activityStack.clear()
        LanguagePrefs.preferences = null
        // The token is kept to write the user on the server and to check later whether the server
        // still accepts it.
        token = Backend.session(app, "13933330001")
    }

    @After
    fun tearDown() {
        // Cleared after each test as well, so the language chosen by the switch test is not left
        // behind.
        LanguagePrefs.preferences = null
    }

    private fun profile() = Robolectric.buildActivity(ProfileAct::class.java).setup().get()
        .also { settle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) }

    /** Presses OK on the dialog shown under [tag]. */
    private fun confirm(screen: ProfileAct, tag: String) {
        // Idling first lets the pending dialog commit, so findFragmentByTag finds it. Otherwise
        // the cast of null would throw.
        shadowOf(Looper.getMainLooper()).idle()
        (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
            .findViewById<View>(R.id.btnOk).performClick()
        settle()
    }

    @Test
    fun showsTheUserFromTheServerAndOpensTheEditor() {
        // The profile is written on the server first, as this user, so every field the screen
        // shows comes from the server.
        Backend.call("user/edit", "POST", JSONObject().put("userName", "Li Wei").put("companyName", "Pearl Cargo")
            .put("jobTitle", "Buyer").put("email", "li.wei@example.com"), token)
        val screen = profile()
        assertEquals("Li Wei", screen.vb.textNickName.text.toString())
        assertEquals("li.wei@example.com", screen.vb.textEmail.text.toString())
        assertEquals("Pearl Cargo", screen.vb.textCompanyName.text.toString())
        assertEquals("Buyer", screen.vb.textJobTitle.text.toString())
        assertEquals(View.VISIBLE, screen.vb.textContactPhone.visibility)
        assertEquals("13933330001", screen.vb.textContactPhone.text.toString())
        // The placeholder company code is not shown.
        assertEquals("", screen.vb.textCompanyCode.text.toString())

        screen.vb.btnEditProfile.performClick()
        // The editor is started for a result with code 10052, in edit mode, and gets the loaded
        // user as a Parcelable under "info".
        val edit = shadowOf(screen).nextStartedActivityForResult
        assertEquals(10052, edit.requestCode)
        assertTrue(edit.intent.getBooleanExtra("editMode", false))
        assertEquals("Pearl Cargo", edit.intent.getParcelableExtra<com.brarimex.glance.app.data.GlanceUser>("info")!!.companyName)
    }

    @Test
    fun signOutEndsTheSessionAndOpensLogin() {
        val screen = profile()
        screen.vb.btnSignOut.performClick()
        // Signing out goes through the exit_app dialog.
        confirm(screen, "exit_app")
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        assertNull(app.getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("token", null))
        // The server now rejects the old token, so the session ended there too, not only in
        // user_data.
        assertEquals("SYSTEM_TOKEN_INVALID", JSONObject(Backend.call("user/userInfo", token = token)).getString("code"))
    }

    @Test
    fun switchingTheLanguageRestartsHomeOnTheProfile() {
        val screen = profile()
        // The language entry is the title bar's next button.
        (screen.vb.titleBar.getChildAt(2)).performClick()
        confirm(screen, "change_language")
        // The toast text is already in the chosen language.
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast())
        assertEquals("zh-CN", app.getSharedPreferences("app_language", Context.MODE_PRIVATE).getString("current_language", null))
        assertTrue(screen.isFinishing)
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainUiPage::class.java.name, restart.component!!.className)
        assertEquals("profile", restart.getStringExtra("route"))
        // Checks the CLEAR_TOP bit. The infix and binds tighter than !=, so the masked flags are
        // compared with zero.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        // Home, restarted on that route, opens the profile again, now in the chosen language.
        val home = Robolectric.buildActivity(MainUiPage::class.java, restart).setup().get()
        assertEquals("zh-CN", home.getString(R.string.app_language))
        // Started intents are drained until one has a component. generateSequence stops at the
        // first null, so first throws if no such intent was started.
        val reopened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component != null }
        assertEquals(ProfileAct::class.java.name, reopened.component!!.className)
        // The reopened profile shows its labels in Chinese, the language button's among them.
        val again = Robolectric.buildActivity(ProfileAct::class.java, reopened).setup().get()
        assertEquals("语言", (again.vb.titleBar.getChildAt(2) as TextView).text.toString())
    }
}
