/*
 * Stores one search's route, container size and service mode.
 */
package app.search.dao

import app.data.ContainerSize
import app.data.RouteType

data class ICRSearchEntity(
    @JvmField val id: String,
    @JvmField val fromPort: DBSearchLocation,
    @JvmField val toPort: DBSearchLocation,
    @JvmField val container: ContainerSize,
    @JvmField val serviceMode: RouteType
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    @JvmField var rowId: Long = 0
}
