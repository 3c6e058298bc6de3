/*
 * Robolectric tests for behaviour shared by screens, run through LoginActivity. They cover
 * view-model messages that appear as a toast or a snackbar depending on a remote config flag, the
 * loading dialog, the MessageDialog and BottomListDialog callbacks, and the double back press that
 * exits. Most tests build a fresh LoginActivity. setUp resets the flag and drains pending
 * main-looper work before each test.
 */
package com.brarimex.cargo.core

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.brarimex.cargo.core.components.netx.ServiceConfigurationAct
import com.brarimex.cargo.core.uix.LoadingDialog
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.ui.user.LoginActivity
import com.brarimex.glance.app.ui.user.LoginViewModel
import com.umeng.cconfig.UMRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.widget.BottomListDialog
import ui.widget.MessageDialog
import java.time.Duration

/** The base every screen stands on, through the login screen. */
@RunWith(RobolectricTestRunner::class)
class BaseScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.use(app)
        // Clears show_tips_mode so every test starts on the toast path; a value left over from an
        // earlier test would turn messages into snackbars.
        UMRemoteConfig.getInstance().putConfigValue("show_tips_mode", null)
        // Advances the main looper by five simulated seconds, so delayed work already queued has
        // run before a test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.model() = ViewModelProvider(this).get(LoginViewModel::class.java)

    /**
     * The paused main looper runs posted work only when it is idled, so each post or show is
     * followed by idle before any assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun viewModelMessagesShowAsToastOrSnackbarByRemoteFlag() {
        login().model().postToast("Saved")
        idle()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())

        // A new screen is built after setting the flag, and the snackbar text is then looked up in
        // that screen's own view tree.
        UMRemoteConfig.getInstance().putConfigValue("show_tips_mode", "snack")
        val screen = login()
        screen.model().postToast("Sent")
        idle()
        val snack = screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Sent", snack.text.toString())
    }

    @Test
    fun loadingIsShownAndHidden() {
        val model = login().model()
        model.showLoading("Loading quotes")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(dialog.isShowing)
        model.hideLoading()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun messageDialogRunsOkAndCancelActions() {
        val screen = login()
        var pressed = ""
        // pressed collects labels in click order, so "okcancel" proves that the first dialog's ok
        // action and the second dialog's cancel action each ran exactly once.
        MessageDialog.newInstance("Title", "Sure?").setOkAction { pressed += "ok"; it.dismiss() }
            .setCancelAction { pressed += "cancel"; it.dismiss() }.show(screen.supportFragmentManager, "m")
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.brarimex.glance.app.R.id.btnOk).performClick()
        // A null title is accepted, and this dialog sets only a cancel action.
        MessageDialog.newInstance(null, "Again?").setCancelAction { pressed += "cancel"; it.dismiss() }
            .show(screen.supportFragmentManager, "c")
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.brarimex.glance.app.R.id.btnCancel).performClick()
        assertEquals("okcancel", pressed)
    }

    @Test
    fun bottomListDialogReportsTheTappedIndex() {
        var tapped = -1
        BottomListDialog.newInstance("Container", arrayListOf("20GP", "40GP", "40HQ"))
            .setItemAction { _, index -> tapped = index }.show(login().supportFragmentManager, "b")
        idle()
        // Child 2 of the ll container is the third row, "40HQ", and the action receives its
        // zero-based index, 2.
        val rows: Dialog = ShadowDialog.getLatestDialog()
        (rows.findViewById<LinearLayout>(com.brarimex.glance.app.R.id.ll).getChildAt(2) as TextView).performClick()
        assertEquals(2, tapped)
    }

    @Test
    fun backTwiceWithinTwoSecondsOnLoginFinishesEveryActivity() {
        val other = Robolectric.buildActivity(ServiceConfigurationAct::class.java).setup().get()
        val screen = login()
        // The first press only arms the exit. A second press 1.5 s later, inside the two-second
        // window, finishes this screen and the other activity as well.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        assertTrue(other.isFinishing)
    }
}
