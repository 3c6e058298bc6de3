/*
 * Server environments the app can target, each with a numeric code and a display label.
 */
package app.config.env

enum class Environment(val code: Int, val label: String) {
    /**
     * Codes are not a running index, and DEV uses -1.
     */
    DEV(-1, "开发环境"),
    BETA(1, "测试环境"),
    PROD(2, "线上环境"),
    MANUAL(3, "自定义环境");

    companion object
}
