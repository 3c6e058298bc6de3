/*
 * Checks where the splash screen routes: to login with no stored session or an expired one, to the
 * main page with a valid one, and nowhere when the launch only brought an existing task forward.
 * Each test points the app at the local backend first, then launches the splash and lets it run
 * for 2600 ms so its delayed navigation has happened before the assertions.
 */
package com.brarimex.glance.app

import android.content.Context
import android.content.Intent
import com.brarimex.glance.app.ui.MainUiPage
import com.brarimex.glance.app.ui.user.LoginActivity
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

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() = Backend.use(app)

    /**
     * settle(2600) runs longer than the default so the splash's timed hand-off is done before
     * nextStartedActivity is read.
     */
    private fun launch(intent: Intent = Intent(app, SplashActivity::class.java)): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().also { settle(2600) }

    @Test
    fun withoutASessionTheSplashOpensLogin() {
        val splash = launch()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aStoredUnexpiredSessionOpensHome() {
        // session stores a real token and its expiry from the backend, so the splash sees a
        // logged-in user.
        Backend.session(app)
        launch()
        assertEquals(MainUiPage::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anExpiredSessionOpensLogin() {
        Backend.session(app)
        // Only the expiry is moved one second into the past while the token and user data stay, so
        // this routing can only come from the expiry check.
        app.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
            .putLong("expired", System.currentTimeMillis() - 1000).commit()
        launch()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLaunchThatOnlyBroughtTheTaskForwardFinishesTheSplash() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a launch that reused a running task. The splash
        // must finish without starting anything, so nextStartedActivity is null.
        val splash = launch(Intent(app, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT))
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
