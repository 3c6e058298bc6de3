/*
 * Robolectric tests of the app's HTTP stack against the server that Backend.use configures. They
 * cover the headers sent with a request, raw bodies passed through the call factory, the handling
 * of an invalid session token, phone code login, and base URL switching from the settings screen.
 * Requests go through the Retrofit instance of the app's generated AppComponent. Results are
 * checked through Backend's __test endpoints.
 */
package app.net

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.env.AppEnvConfig
import app.config.env.Environment
import app.di.AppComponent
import app.http.api.UserApi
import com.brarimex.cargo.core.R
import com.brarimex.cargo.core.components.netx.ServiceConfigurationAct
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.GlanceApp
import com.brarimex.glance.app.settle
import com.brarimex.glance.app.ui.user.LoginActivity
import dagger.hilt.android.internal.modules.ApplicationContextModule
import app.di.inject.module.DatabaseModule
import app.di.inject.module.NetworkModule
import kotlinx.coroutines.runBlocking
import okhttp3.Request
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
import org.robolectric.shadows.ShadowDialog

/** The request path: the server setting, common headers, session expiry and the user API on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestPathTest {
    private val app = RuntimeEnvironment.getApplication() as GlanceApp

    /**
     * Builds a UserApi proxy from the component's Retrofit, so each call passes through whatever
     * the app has configured on it.
     */
    private fun userApi() = (app.generatedComponent() as AppComponent).retrofit().create(UserApi::class.java)

    @Before
    fun server() = Backend.use(app)

    @Test
    fun everyRequestCarriesTokenLanguageAndPlatform() {
        val token = Backend.session(app)
        assertTrue(runBlocking { userApi().getUserInfo() }.isSuccess())
        // The JSON from __test/last-headers carries, under "headers", the headers of the previous
        // request, which here is the getUserInfo call just made.
        val headers = JSONObject(Backend.call("__test/last-headers")).getJSONObject("headers")
        assertEquals(token, headers.getString("token"))
        assertEquals("en-US", headers.getString("User-Language"))
        assertTrue(headers.getString("platform").startsWith("android"))
    }

    @Test
    fun aJsonBodyThatIsNoObjectReachesTheCallerWhole() {
        // Uses the raw call factory, so no Retrofit converter touches the body, and expects the
        // text to equal what the same endpoint returns when called directly.
        val call = (app.generatedComponent() as AppComponent).retrofit().callFactory()
            .newCall(Request.Builder().url(Backend.url + "__test/locations").build())
        assertEquals(Backend.call("__test/locations"), call.execute().body()!!.string())
    }

    @Test
    fun anExpiredSessionAsksToLogInAgainAndForgetsIt() {
        val token = Backend.session(app)
        Backend.call("__test/expire?token=$token", "POST")
        // A LoginActivity is set up before the failing call; the dialog whose btnOk is clicked
        // below must appear after that call.
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        assertEquals("SYSTEM_TOKEN_INVALID", runBlocking { userApi().getUserInfo() }.code)
        // Gives the app time to react to the SYSTEM_TOKEN_INVALID result before the latest dialog
        // is looked up.
        settle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        // Confirming must start LoginActivity and also clear the token from both the user_data
        // preferences and userDataSource.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(app.getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("token", null))
        assertNull(app.userDataSource.token)
    }

    @Test
    fun aWrongVerificationCodeFailsAndTheRightOneLogsIn() = runBlocking {
        val api = userApi()
        assertTrue(api.sendVcode(mapOf("phone" to "13700000000", "areaCode" to "CN")).isSuccess())
        // "000000x" cannot match a sent code, so this login must fail before the real code is
        // fetched from __test/code.
        assertFalse(api.login(mapOf("phone" to "13700000000", "vcode" to "000000x")).isSuccess())
        val code = JSONObject(Backend.call("__test/code?to=13700000000")).getString("code")
        val login = api.login(mapOf("phone" to "13700000000", "vcode" to code))
        assertTrue(login.isSuccess())
        assertTrue(login.data!!.token.isNotEmpty())
    }

    @Test
    fun theEnvironmentChosenOnTheSettingsScreenIsTheNextBaseUrl() {
        val screen = Robolectric.buildActivity(ServiceConfigurationAct::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out by hand, because findViewHolderForAdapterPosition
        // returns null for rows that were never laid out.
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        // This assumes the adapter shows its rows in the same order as configs.values, so the BETA
        // index is also its list position.
        val beta = AppEnvConfig.serverConfigs.configs.values.indexOfFirst { it.env == Environment.BETA }
        list.findViewHolderForAdapterPosition(beta)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        // After confirming, the saved env becomes 1. The default of 0 for a missing key makes the
        // assertion fail if nothing was saved.
        assertEquals(1, app.getSharedPreferences("server-url-config", Context.MODE_PRIVATE).getInt("env", 0))

        AppEnvConfig.load(app)
        // A new AppComponent built after AppEnvConfig.load stands for the next app start, and its
        // Retrofit must use the BETA entry's baseUrl.
        val restarted = AppComponent(ApplicationContextModule(app), DatabaseModule(), NetworkModule(), null)
        assertEquals(AppEnvConfig.serverConfigs.configs.getValue(Environment.BETA).baseUrl,
            restarted.retrofit().baseUrl().toString())
    }
}
