/*
 * Maps SearchLocationResp to and from a JSON object of eight string keys. fromJson scans keys into
 * nullable locals and builds the result after the object ends, requiring id to be both present and
 * non-null. toJson writes the eight keys back in declaration order. The seven other fields share
 * one String adapter and simply stay null when absent or null.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchLocationRespJsonAdapter(moshi: Moshi) : JsonAdapter<SearchLocationResp>() {
  /**
   * selectName returns a position in this list, so reordering it means renumbering the when
   * branches; "locationEnName" is index 7.
   */
  private val options = JsonReader.Options.of("id",
      "parentLocationId",
      "locationName",
      "locationType",
      "latitude",
      "longitude",
      "locationCode",
      "locationEnName")
  private val idAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "id")
  private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "parentLocationId")

    override fun fromJson(reader: JsonReader): SearchLocationResp {
        var id: String? = null
        var parentLocationId: String? = null
        var locationName: String? = null
        var locationType: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var locationCode: String? = null
        var locationEnName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id throws unexpectedNull carrying the reader's path; the property name
                // and the JSON key are passed separately and coincide here.
                0 ->
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> parentLocationId = stringAdapter.fromJson(reader)
                2 -> locationName = stringAdapter.fromJson(reader)
                3 -> locationType = stringAdapter.fromJson(reader)
                // latitude and longitude go through the same String adapter as text, with no
                // numeric parsing or range check.
                4 -> latitude = stringAdapter.fromJson(reader)
                5 -> longitude = stringAdapter.fromJson(reader)
                6 -> locationCode = stringAdapter.fromJson(reader)
                7 -> locationEnName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any key not in options is consumed here, name first and then value, without
                    // raising an error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only locationName set ends the loop with id null, so
        // missingProperty throws rather than returning a partial result.
        return SearchLocationResp(id ?: throw Util.missingProperty("id", "id", reader),
                                  parentLocationId, locationName, locationType, latitude, longitude,
                                  locationCode, locationEnName)
    }

    override fun toJson(writer: JsonWriter, value: SearchLocationResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("parentLocationId")
        stringAdapter.toJson(writer, value.parentLocationId)
        writer.name("locationName")
        stringAdapter.toJson(writer, value.locationName)
        writer.name("locationType")
        stringAdapter.toJson(writer, value.locationType)
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.name("locationCode")
        stringAdapter.toJson(writer, value.locationCode)
        writer.name("locationEnName")
        stringAdapter.toJson(writer, value.locationEnName)
        writer.endObject()
    }

    /**
     * 52 only presizes the builder; GeneratedJsonAdapter(SearchLocationResp) is 40 characters.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SearchLocationResp").append(')')
    }
}
