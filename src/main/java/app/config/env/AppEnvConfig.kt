package app.config.env

import android.content.Context
import com.brarimex.glance.app.R

object AppEnvConfig {
    val serverConfigs: ServerConfigRegistry = ServerConfigRegistry(this)
    var defaultConfig: ServerConfig = ServerConfig(Environment.MANUAL, "")
    var debugEnabled: Boolean = false
    /**
     * PROD is used until currentEnv is reassigned.
     */
    var currentEnv: Environment = Environment.PROD

    /**
     * Fills the environments and makes the one saved in the "server-url-config" prefs ("env",
     * PROD when unset) the default. The MANUAL environment takes its base URL from "baseUrl".
     */
    fun load(context: Context) {
        val prefs = context.getSharedPreferences("server-url-config", Context.MODE_PRIVATE)
        val urls = context.resources.getStringArray(R.array.server_urls)
        Environment.values().forEachIndexed { index, env ->
            val baseUrl = if (env == Environment.MANUAL) prefs.getString("baseUrl", "") ?: "" else urls[index]
            serverConfigs.configs[env] = ServerConfig(env, baseUrl)
                .withParam("OFFERS-URL", if (env == Environment.MANUAL) baseUrl else context.getString(R.string.offers_url))
        }
        val code = prefs.getInt("env", currentEnv.code)
        currentEnv = Environment.values().firstOrNull { it.code == code } ?: currentEnv
        defaultConfig = serverConfigs.configs.getValue(currentEnv)
    }
}
