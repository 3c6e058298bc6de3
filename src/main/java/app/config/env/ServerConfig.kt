/*
 * Holds one environment's base URL and a map of string parameters, seeded with that URL under
 * "baseUrl". withParam changes this same instance and returns it, so calls can be chained.
 */
package app.config.env

class ServerConfig(val env: Environment, val baseUrl: String) {

    val params: MutableMap<String, String> by lazy { mutableMapOf() }

    init {
        params["baseUrl"] = baseUrl
    }

    fun getString(key: String, default: String): String{
        return params[key] ?: default
    }

    fun withParam(key: String, value: String): ServerConfig{
        params[key] = value
        return this
    }

    override fun toString(): String {
        return "name: ${env.label}\n baseUrl:$baseUrl"
    }
}
