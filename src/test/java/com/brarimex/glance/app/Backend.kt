/*
 * Starts the Python backend server once per JVM, points the app's server and blob-store settings
 * at it, and offers raw HTTP calls and a ready-made login session for tests. The lazy url is the
 * shared state: the first of use, call or session to read it spawns the process and blocks until
 * the server prints its address, and later reads reuse that address. Tests call use before
 * launching screens, then session when they need a logged-in user. settle and crashWhileSettling
 * advance the Robolectric main looper while background work runs on real threads.
 */
package com.brarimex.glance.app

import android.content.Context
import android.os.Looper
import app.config.env.AppEnvConfig
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The backend stand-in (stubs/backend/server.py), started once per test run on a free port of
 * 127.0.0.1, and the app's server setting pointed at it.
 */
object Backend {
    /**
     * Reading the first stdout line blocks until the server announces itself, and everything after
     * " on " becomes the base URL. The other methods append paths to it with no slash between, so
     * it has to end in one.
     */
    val url: String by lazy {
        val process = ProcessBuilder("python3", "stubs/backend/server.py").redirectError(ProcessBuilder.Redirect.INHERIT).start()
        // The shutdown hook kills the server when the test JVM exits, because nothing else stops
        // it.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        process.inputStream.bufferedReader().readLine().substringAfter(" on ").trim()
    }

    /** Makes the MANUAL environment, at the stand-in's address, the app's server and blob store. */
    fun use(context: Context) {
        // Both stores are written with commit rather than apply, so they are saved before
        // AppEnvConfig.load reads them.
        context.getSharedPreferences("server-url-config", Context.MODE_PRIVATE).edit()
            .putInt("env", 3).putString("baseUrl", url).commit()
        context.getSharedPreferences("app_configs", Context.MODE_PRIVATE).edit().putString("azure_connection_string",
            "DefaultEndpointsProtocol=http;AccountName=devstoreaccount1;AccountKey=a2V5;BlobEndpoint=${url}devstoreaccount1;").commit()
        AppEnvConfig.load(context)
    }

    /** Calls the stand-in directly (its test paths __test/..., or the API with a token); returns the body. */
    fun call(path: String, method: String = "GET", body: JSONObject? = null, token: String? = null): String {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // The session token travels in a header named token, not in an Authorization header.
        token?.let { connection.setRequestProperty("token", it) }
        body?.let {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // The connection is switched to output only when a body is given, and the body is sent
            // as JSON. The stream is closed before the response is read.
            connection.outputStream.use { out -> out.write(it.toString().toByteArray()) }
        }
        // Reading inputStream sends the request and throws an IOException on an HTTP error status,
        // so a failing call fails the test instead of returning an error body.
        return connection.inputStream.bufferedReader().readText()
    }

    /**
     * Logs a user with a complete profile in on the stand-in and stores the session where the app
     * keeps it (prefs user_data), as a past login would have. Returns the token.
     */
    fun session(context: Context, phone: String = "13900000000"): String {
        // The login follows the app's own order: request a code, read it back through the server's
        // test path, then log in with it.
        call("user/sendVcode", "POST", JSONObject().put("phone", phone).put("areaCode", "CN"))
        val code = JSONObject(call("__test/code?to=$phone")).getString("code")
        val login = JSONObject(call("user/login", "POST", JSONObject().put("phone", phone).put("vcode", code))).getJSONObject("data")
        val token = login.getString("token")
        // Editing the profile sets the user and nick names, which gives the complete profile. Its
        // answer supplies the id and nickname stored below.
        val user = JSONObject(call("user/edit", "POST", JSONObject().put("userName", "Li Wei").put("nickName", "Li Wei"), token))
            .getJSONObject("data")
        // The expiry comes from the login answer's expire field, and the whole user JSON is kept
        // next to the separate token, nickname and uid keys.
        context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit().putString("token", token)
            .putLong("expired", login.getLong("expire")).putString("nickname", user.getString("nickName"))
            .putString("uid", user.getString("id")).putString("userData", user.toString()).commit()
        return token
    }
}

/** Lets the app work for about millis ms: background calls run in real time while the main looper and its clock follow. */
fun settle(millis: Long = 1500) {
    // Each round moves the looper clock forward 50 ms and then sleeps 50 ms of wall time, so both
    // clocks advance about evenly. With the default 1500 ms that is about 30 rounds.
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
    // A last idle runs whatever was posted during the final sleep, without moving the clock
    // further.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Settles, and returns what crashed meanwhile in a coroutine: it goes to the thread's handler, which ends the app. */
fun crashWhileSettling(): Throwable? {
    val thread = Thread.currentThread()
    val handler = thread.uncaughtExceptionHandler
    var crash: Throwable? = null
    // The handler is swapped on the current thread only. If several exceptions arrive while
    // settling, only the last one is kept.
    thread.setUncaughtExceptionHandler { _, e -> crash = e }
    try {
        settle()
    } finally {
        // The handler is restored in finally, so a failing settle still leaves the original
        // handler for later tests.
        thread.uncaughtExceptionHandler = handler
    }
    return crash
}
