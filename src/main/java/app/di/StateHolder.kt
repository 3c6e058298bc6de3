/*
 * Process-wide holders for two nullable TransportProduct values, main and cache.
 */
package app.di

import app.data.TransportProduct

/**
 * @描述 全局的状态持有对象
 */
object StateHolder {
    var mainStore: TransportProduct? = null
    var cacheStore: TransportProduct? = null
}
