/*
 * Converts SnapshotResp objects to and from JSON objects through Moshi. fromJson reads the
 * object's names once and stores each known value in a nullable local. It builds SnapshotResp only
 * after endObject, so a missing required field is reported at the end. toJson writes the eight
 * names in a fixed order. The three delegate adapters come from the Moshi instance once, at
 * construction, and are reused on every call.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SnapshotRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SnapshotResp>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson match on
   * those positions, so reordering the names without the branches assigns values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uniqueId", "productId",
      "productType", "refererProductType", "currency", "companyCode", "basePrice")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "uniqueId")

  private val basePriceAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "basePrice")

  /**
   * Only id and basePrice are required: a JSON null for either throws at once, and an absent key
   * throws after the object ends. For example, {"id":"a","basePrice":1.5,"x":2} gives id a and
   * basePrice 1.5, skips x, and leaves the six string fields null. A repeated key keeps its last
   * value.
   */
  override fun fromJson(reader: JsonReader): SnapshotResp {
    var id: String? = null
    var uniqueId: String? = null
    var productId: String? = null
    var productType: String? = null
    var refererProductType: String? = null
    var currency: String? = null
    var companyCode: String? = null
    var basePrice: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> uniqueId = stringAdapter.fromJson(reader)
        2 -> productId = stringAdapter.fromJson(reader)
        3 -> productType = stringAdapter.fromJson(reader)
        4 -> refererProductType = stringAdapter.fromJson(reader)
        5 -> currency = stringAdapter.fromJson(reader)
        6 -> companyCode = stringAdapter.fromJson(reader)
        7 -> basePrice = basePriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basePrice",
            "basePrice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SnapshotResp(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        uniqueId = uniqueId,
        productId = productId,
        productType = productType,
        refererProductType = refererProductType,
        currency = currency,
        companyCode = companyCode,
        basePrice = basePrice ?: throw Util.missingProperty("basePrice", "basePrice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SnapshotResp?) {
    // A null SnapshotResp is rejected rather than written as JSON null, so callers that need null
    // output must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("uniqueId")
    stringAdapter.toJson(writer, value_.uniqueId)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("productType")
    stringAdapter.toJson(writer, value_.productType)
    writer.name("refererProductType")
    stringAdapter.toJson(writer, value_.refererProductType)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("companyCode")
    stringAdapter.toJson(writer, value_.companyCode)
    writer.name("basePrice")
    basePriceAdapter.toJson(writer, value_.basePrice)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SnapshotResp)"
}
