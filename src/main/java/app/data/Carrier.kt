/*
 * Carriers, each with a short code and a display label.
 */
package app.data

enum class Carrier(val code: String, val label: String) {
    Brarimex("maeu", "Brarimex"),
    Safmarine("safm", "Safmarine")
}
