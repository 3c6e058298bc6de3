/*
 * Carries the search screen's settings as a Parcelable: the path, whether the search field shows,
 * the title, and a map of query parameters. The init block copies path into the map, so the map on
 * its own is enough for a query. writeToParcel writes path, showSearch as 1 or 0, title, the map
 * size, then each key and value. createFromParcel reads them back in that same order.
 */
package com.brarimex.glance.app.ui.search

import android.os.Parcel
import android.os.Parcelable

data class LocationSearchRequest(
    val path: String,
    val showSearch: Boolean = true,
    val title: String,
    val extra: MutableMap<String, String> = mutableMapOf()
): Parcelable {

    /**
     * Runs on every construction, including createFromParcel, and overwrites any "path" key
     * already in the map.
     */
    init {
        extra["path"] = path
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeInt(if (showSearch) 1 else 0)
        dest.writeString(title)

        // The size prefix tells the reader how many key and value pairs follow.
        dest.writeInt(extra.size)
        extra.forEach { item ->
            dest.writeString(item.key)
            dest.writeString(item.value)
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationSearchRequest> {

        override fun createFromParcel(source: Parcel): LocationSearchRequest {
            return LocationSearchRequest(
                path = source.readString()!!,
                showSearch = 1 == source.readInt(),
                title = source.readString()!!,
                extra = source.readInt().let { count ->
                    LinkedHashMap<String, String>(count).also { out ->
                        repeat(count) {
                            // The indexed set evaluates its index first, so the key string is read
                            // before its value, matching the write order.
                            out[source.readString()!!] = source.readString()!!
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LocationSearchRequest?>(size)

    }
}
