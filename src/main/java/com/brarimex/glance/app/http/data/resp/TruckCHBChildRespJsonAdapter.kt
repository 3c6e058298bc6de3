/*
 * Reads and writes TruckCHBChildResp as a JSON object through Moshi. fromJson collects the six
 * values into nullable locals while it scans the names, then constructs the object after
 * endObject. toJson emits all six names in a fixed order. Two delegate adapters, one for strings
 * and one for floats, are fetched from Moshi once and shared by all fields of each type.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TruckCHBChildRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TruckCHBChildResp>() {
  /**
   * selectName returns the matched name's index in this list, and fromJson's when branches rely on
   * that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unit", "totalPrice", "service",
      "basicPrice", "validityDate", "vat")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "unit")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "totalPrice")

  /**
   * Every field is required: an explicit null throws unexpectedNull during the scan, while a key
   * that never appears throws missingProperty at construction. Unknown keys are skipped along with
   * their values, and a duplicate key overwrites the earlier value. For example, an object that
   * lacks only vat is read to its end and then fails on vat.
   */
  override fun fromJson(reader: JsonReader): TruckCHBChildResp {
    var unit: String? = null
    var totalPrice: Float? = null
    var service: String? = null
    var basicPrice: Float? = null
    var validityDate: String? = null
    var vat: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
            reader)
        1 -> totalPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
            "totalPrice", reader)
        2 -> service = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service",
            "service", reader)
        3 -> basicPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basicPrice",
            "basicPrice", reader)
        4 -> validityDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "validityDate", "validityDate", reader)
        5 -> vat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vat", "vat",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TruckCHBChildResp(
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
        totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
        service = service ?: throw Util.missingProperty("service", "service", reader),
        basicPrice = basicPrice ?: throw Util.missingProperty("basicPrice", "basicPrice", reader),
        validityDate = validityDate ?: throw Util.missingProperty("validityDate", "validityDate",
            reader),
        vat = vat ?: throw Util.missingProperty("vat", "vat", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TruckCHBChildResp?) {
    // A null value is refused rather than written as JSON null; wrapping this adapter with
    // nullSafe handles that case.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.name("totalPrice")
    floatAdapter.toJson(writer, value_.totalPrice)
    writer.name("service")
    stringAdapter.toJson(writer, value_.service)
    writer.name("basicPrice")
    floatAdapter.toJson(writer, value_.basicPrice)
    writer.name("validityDate")
    stringAdapter.toJson(writer, value_.validityDate)
    writer.name("vat")
    stringAdapter.toJson(writer, value_.vat)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TruckCHBChildResp)"
}
