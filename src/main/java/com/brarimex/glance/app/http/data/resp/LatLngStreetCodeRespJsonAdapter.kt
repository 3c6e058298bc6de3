/*
 * Converts LatLngStreetCodeResp to and from JSON, using one shared String adapter for all three
 * properties. fromJson reads a single object, assigns each known key by its index in options, and
 * builds the result after the closing brace. No property is required, so an empty object yields a
 * result with three nulls. toJson writes the keys back in the same order as options.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LatLngStreetCodeRespJsonAdapter(moshi: Moshi) : JsonAdapter<LatLngStreetCodeResp>() {
    val options: JsonReader.Options = JsonReader.Options.of("streetName", "streetCode", "fullName")
    /**
     * Used for every property, because all three share the String type.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "streetName")

    override fun fromJson(reader: JsonReader): LatLngStreetCodeResp {
        var streetName: String? = null
        var streetCode: String? = null
        var fullName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows options order: 0 is streetName, 1 is streetCode and 2 is fullName.
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> streetName = stringAdapter.fromJson(reader)
                1 -> streetCode = stringAdapter.fromJson(reader)
                2 -> fullName = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LatLngStreetCodeResp(
            streetName = streetName,
            streetCode = streetCode,
            fullName = fullName
        )
    }

    override fun toJson(writer: JsonWriter, value: LatLngStreetCodeResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streetName")
        stringAdapter.toJson(writer, value.streetName)
        writer.name("streetCode")
        stringAdapter.toJson(writer, value.streetCode)
        writer.name("fullName")
        stringAdapter.toJson(writer, value.fullName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LatLngStreetCodeResp)"
    }
}
