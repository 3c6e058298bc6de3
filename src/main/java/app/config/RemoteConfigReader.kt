/*
 * Returns a remote flag: case-insensitive "true" is true, any other text false, an absent value
 * the default.
 */
package app.config

import com.umeng.cconfig.UMRemoteConfig

object RemoteConfigReader {

    fun getBooleanConfig(name: String, defaultValue: Boolean): Boolean {
        return UMRemoteConfig.getInstance().getConfigValue(name)?.let {
            it.equals("true", true)
        } ?: defaultValue
    }
}
