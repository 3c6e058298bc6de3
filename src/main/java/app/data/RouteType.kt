/*
 * Route kinds, each giving a label plus the location kind used for its start and its end.
 */
package app.data

enum class RouteType(
    val label: String,
    val fromLocation: String,
    val toLocation: String
) {
    DTD("Door to Door", "LOCATION_AREA", "LOCATION_AREA"),
    DTP("Door to Port", "LOCATION_AREA", "LOCATION_PORT"),
    PTP("Port to Port", "LOCATION_PORT", "LOCATION_PORT"),
    PTD("Port to Door", "LOCATION_PORT", "LOCATION_AREA")
}
