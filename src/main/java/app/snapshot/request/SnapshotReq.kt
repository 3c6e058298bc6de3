package app.snapshot.request

/**
 * Data class representing the request payload for snapshot actions
 */
data class SnapshotReq(
    val snapshootId: String,
    val imageUrl: String,
    val actionType: String
) {
    /**
     * Keys mirror the property names, which fits the Map<String, String> snapshootAction
     * parameters.
     */
    fun toMap(): Map<String, String> = mapOf(
        "snapshootId" to snapshootId,
        "imageUrl" to imageUrl,
        "actionType" to actionType
    )
}
