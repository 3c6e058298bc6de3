package app.search.dao

// Location info
data class DBSearchLocation(
    val id: String,
    val parentLocationId: String?,
    val locationName: String,
    val locationType: String,
    val locationCode: String
)
