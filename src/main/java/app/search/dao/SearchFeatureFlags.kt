/*
 * Process-wide mutable switches, both on by default, which Java reads as static fields.
 */
package app.search.dao

object SearchFeatureFlags {
    @JvmField
    var searchEnabled: Boolean = true

    @JvmField
    var bookingEnabled: Boolean = true
}
