/*
 * Converts TruckPortReq to and from a two-key JSON object, matching names against an option table
 * and reading values through one shared String adapter. Both fields are required: an explicit null
 * fails as soon as it is read, and a missing key fails after the object closes.
 */
package com.brarimex.glance.app.http.data.resq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TruckPortReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TruckPortReq>() {
  /**
   * Index 0 selects direction and index 1 selects streetCode in the when inside fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("direction", "streetCode")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "direction")

  override fun fromJson(reader: JsonReader): TruckPortReq {
    var direction: String? = null
    var streetCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
            "direction", reader)
        1 -> streetCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetCode",
            "streetCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"direction":"in"} the loop ends with streetCode still null, so missingProperty is
    // thrown here naming streetCode.
    return TruckPortReq(
        direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
        streetCode = streetCode ?: throw Util.missingProperty("streetCode", "streetCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TruckPortReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("direction")
    stringAdapter.toJson(writer, value.direction)
    writer.name("streetCode")
    stringAdapter.toJson(writer, value.streetCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TruckPortReq").append(')') }
}
