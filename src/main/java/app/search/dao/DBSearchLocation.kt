package app.search.dao

// Location info
data class DBSearchLocation(
    @JvmField val id: String,
    @JvmField val parentLocationId: String?,
    @JvmField val locationName: String,
    @JvmField val locationType: String,
    @JvmField val locationCode: String
)
