package app.search.dao

import app.data.Carrier
import app.data.ContainerType

data class OCRSearchEntity(
    val id: String,
    val fromPort: DBSearchLocation,
    val toPort: DBSearchLocation,
    val container: ContainerType,
    val brand: Carrier
) {
    /**
     * rowId is outside the constructor, so equals, hashCode and copy ignore it, and copy resets it
     * to 0.
     */
    var rowId: Long = 0
}
