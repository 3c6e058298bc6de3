/*
 * Converts LatLngReq to and from a JSON object with two string fields, matching names against a
 * prebuilt option table and handing each value to one shared String adapter. Reading fails when
 * either field is null or absent, and writing always emits both keys in a fixed order.
 */
package com.brarimex.glance.app.http.data.resq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LatLngReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LatLngReq>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is latitude and 1 is longitude.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "latitude")

  override fun fromJson(reader: JsonReader): LatLngReq {
    var latitude: String? = null
    var longitude: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, while a repeated key just overwrites the
        // earlier value.
        0 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        1 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is consumed, so {"latitude":"1"} fails here
    // on longitude.
    return LatLngReq(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LatLngReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    stringAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LatLngReq").append(')') }
}
