/*
 * Reads and writes TruckQuoteReq as a flat JSON object of six string fields. fromJson stores each
 * value in a six-slot array at the index selectName returns. It then builds the object from the
 * first five values, which are required, and assigns the sixth afterwards as an optional property.
 * toJson writes all six names in that same fixed order.
 */
package com.brarimex.glance.app.http.data.resq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TruckQuoteReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TruckQuoteReq>() {
  /**
   * selectName returns these positions; the last name keeps its trailing space, as the annotation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("direction", "containerId",
      "portId", "streetCode", "categoryId", "refererProductType ")

  /**
   * The Kotlin property is named direct, while the JSON key read and written is direction.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "direct")

  override fun fromJson(reader: JsonReader): TruckQuoteReq {
    val values = arrayOfNulls<String>(6)
    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      if (index == -1) {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      } else {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        values[index] = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Checked only after the whole object has been read. The arguments below are evaluated left to
    // right, so the error names the first absent field in constructor order.
    fun required(i: Int, name: String) = values[i] ?: throw Util.missingProperty(name, name, reader)
    return TruckQuoteReq(required(0, "direction"), required(1, "containerId"), required(2, "portId"),
        required(3, "streetCode"), required(4, "categoryId")).apply { refererProductType = values[5] }
  }

  override fun toJson(writer: JsonWriter, value: TruckQuoteReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("direction")
    stringAdapter.toJson(writer, value.direct)
    writer.name("containerId")
    stringAdapter.toJson(writer, value.containerId)
    writer.name("portId")
    stringAdapter.toJson(writer, value.portId)
    writer.name("streetCode")
    stringAdapter.toJson(writer, value.streetCode)
    writer.name("categoryId")
    stringAdapter.toJson(writer, value.categoryId)
    writer.name("refererProductType ")
    stringAdapter.toJson(writer, value.refererProductType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TruckQuoteReq)"
}
