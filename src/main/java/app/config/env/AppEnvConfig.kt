package app.config.env

object AppEnvConfig {
    val serverConfigs: ServerConfigRegistry = ServerConfigRegistry(this)
    var defaultConfig: ServerConfig = ServerConfig(Environment2.MANUAL, "")
    var debugEnabled: Boolean = false
    /**
     * PROD is used until currentEnv is reassigned.
     */
    var currentEnv: Environment2 = Environment2.PROD
}
