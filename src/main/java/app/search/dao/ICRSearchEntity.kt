package app.search.dao

import app.data.ContainerSize
import app.data.RouteType

data class ICRSearchEntity(
    val id: String,
    val fromPort: DBSearchLocation,
    val toPort: DBSearchLocation,
    val container: ContainerSize,
    val serviceMode: RouteType
) {
    /**
     * rowId is outside the constructor, so equals, hashCode and copy ignore it, and copy resets it
     * to 0.
     */
    var rowId: Long = 0
}
