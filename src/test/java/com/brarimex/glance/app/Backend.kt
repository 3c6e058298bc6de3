package com.brarimex.glance.app

import android.content.Context
import app.config.env.AppEnvConfig
import java.net.HttpURLConnection
import java.net.URL

/**
 * The backend stand-in (stubs/backend/server.py), started once per test run on a free port of
 * 127.0.0.1, and the app's server setting pointed at it.
 */
object Backend {
    val url: String by lazy {
        val process = ProcessBuilder("python3", "stubs/backend/server.py").redirectError(ProcessBuilder.Redirect.INHERIT).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        process.inputStream.bufferedReader().readLine().substringAfter(" on ").trim()
    }

    /** Makes the MANUAL environment, at the stand-in's address, the app's server and blob store. */
    fun use(context: Context) {
        context.getSharedPreferences("server-url-config", Context.MODE_PRIVATE).edit()
            .putInt("env", 3).putString("baseUrl", url).commit()
        context.getSharedPreferences("app_configs", Context.MODE_PRIVATE).edit().putString("azure_connection_string",
            "DefaultEndpointsProtocol=http;AccountName=devstoreaccount1;AccountKey=a2V5;BlobEndpoint=${url}devstoreaccount1;").commit()
        AppEnvConfig.load(context)
    }

    /** GET or POST on the stand-in's test paths (__test/...); returns the body. */
    fun call(path: String, method: String = "GET"): String {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        return connection.inputStream.bufferedReader().readText()
    }
}
