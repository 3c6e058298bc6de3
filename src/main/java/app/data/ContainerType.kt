/*
 * Container types, each pairing a code string with a display label.
 */
package app.data

enum class ContainerType(val code: String, val label: String) {
    GP20("1x20DRY", "20GP"),
    GP40("1x40DRY","40GP"),
    HQ40("1x40HDRY", "40HQ"),
    NOR40("1x40NOR", "40NOR"),
    HQ45("1x45HDRY", "45HQ")
}
