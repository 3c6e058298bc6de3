/*
 * Maps each Environment to its ServerConfig; AppEnvConfig.load fills the map.
 */
package app.config.env

class ServerConfigRegistry(val serverConfigMgr: AppEnvConfig){

    val configs: MutableMap<Environment, ServerConfig> = mutableMapOf()

}
