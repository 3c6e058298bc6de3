/*
 * Container sizes, each pairing a numeric string code with a display label.
 */
package app.data

enum class ContainerSize(val code: String, val label: String) {
    GP20("5", "20GP"),
    GP40("6", "40GP"),
    HQ40("7", "40HQ"),
    HQ45("8", "45HQ")
}
