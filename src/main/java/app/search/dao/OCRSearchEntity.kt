/*
 * Stores one search's route, container type and carrier.
 */
package app.search.dao

import app.data.Carrier
import app.data.ContainerType

data class OCRSearchEntity(
    @JvmField val id: String,
    @JvmField val fromPort: DBSearchLocation,
    @JvmField val toPort: DBSearchLocation,
    @JvmField val container: ContainerType,
    @JvmField val brand: Carrier
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    @JvmField var rowId: Long = 0
}
