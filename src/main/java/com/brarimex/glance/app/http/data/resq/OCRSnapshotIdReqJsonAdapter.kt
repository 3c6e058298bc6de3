/*
 * Reads and writes OCRSnapshotIdReq as a flat JSON object with nine keys, using one shared String
 * adapter and a List<CostResp> adapter built from the same Moshi instance. Unlike the two-field
 * request adapters, it requires no field: missing keys and explicit nulls both leave the property
 * null. The key order in the option table must stay aligned with the when indices in fromJson, and
 * toJson writes the keys in that same order.
 */
package com.brarimex.glance.app.http.data.resq

import com.brarimex.glance.app.http.data.resp.CostResp
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OCRSnapshotIdReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OCRSnapshotIdReq>() {
  /**
   * Positions 0 to 8 map to the branches in fromJson, so inserting a name here shifts every later
   * index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("basePrice", "containerName",
      "costList", "currency", "fromLocationId", "fromLocationName", "toLocationId",
      "toLocationName", "refererProductType ")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "basicPrice")

  /**
   * The CostResp element type is resolved through the same Moshi instance, so that instance must
   * be able to build an adapter for CostResp.
   */
  private val costListAdapter: JsonAdapter<List<CostResp>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CostResp::class.java), emptySet(),
      "costList")

  override fun fromJson(reader: JsonReader): OCRSnapshotIdReq {
    var basicPrice: String? = null
    var containerName: String? = null
    var costList: List<CostResp>? = null
    var currency: String? = null
    var fromLocationId: String? = null
    var fromLocationName: String? = null
    var toLocationId: String? = null
    var toLocationName: String? = null
    var refererProductType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null and a missing key give the same result, and
        // a repeated key keeps the last value.
        0 -> basicPrice = stringAdapter.fromJson(reader)
        1 -> containerName = stringAdapter.fromJson(reader)
        2 -> costList = costListAdapter.fromJson(reader)
        3 -> currency = stringAdapter.fromJson(reader)
        4 -> fromLocationId = stringAdapter.fromJson(reader)
        5 -> fromLocationName = stringAdapter.fromJson(reader)
        6 -> toLocationId = stringAdapter.fromJson(reader)
        7 -> toLocationName = stringAdapter.fromJson(reader)
        8 -> refererProductType = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OCRSnapshotIdReq(
        basicPrice = basicPrice,
        containerName = containerName,
        costList = costList,
        currency = currency,
        fromLocationId = fromLocationId,
        fromLocationName = fromLocationName,
        toLocationId = toLocationId,
        toLocationName = toLocationName,
        refererProductType = refererProductType
    )
  }

  override fun toJson(writer: JsonWriter, value: OCRSnapshotIdReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; the writer's null-serialization setting
    // decides whether such a name and null pair appears in the output.
    writer.name("basePrice")
    stringAdapter.toJson(writer, value.basicPrice)
    writer.name("containerName")
    stringAdapter.toJson(writer, value.containerName)
    writer.name("costList")
    costListAdapter.toJson(writer, value.costList)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("fromLocationId")
    stringAdapter.toJson(writer, value.fromLocationId)
    writer.name("fromLocationName")
    stringAdapter.toJson(writer, value.fromLocationName)
    writer.name("toLocationId")
    stringAdapter.toJson(writer, value.toLocationId)
    writer.name("toLocationName")
    stringAdapter.toJson(writer, value.toLocationName)
    writer.name("refererProductType ")
    stringAdapter.toJson(writer, value.refererProductType)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OCRSnapshotIdReq").append(')') }
}
