/*
 * Maps a route schedule between its JSON object form and a RouteScheduleFull value by hand, using
 * one Moshi adapter per value type that is looked up once when the adapter is built. Reading walks
 * the object's keys in whatever order they arrive, matches each against a fixed name table and
 * fills a local variable. The result is built only after the object is closed. Required properties
 * throw on an explicit JSON null or on a missing key, while the string properties and
 * scheduleDetails may stay null. Writing emits all sixteen keys in one fixed order.
 */
package com.brarimex.glance.app.http.data.resp

import com.brarimex.glance.app.http.data.resp.OCRResp.LocationPort
import com.brarimex.glance.app.http.data.resp.OCRResp.RouteScheduleFull
import com.brarimex.glance.app.http.data.resp.OCRResp.ScheduleDetail
import com.brarimex.glance.app.http.data.resp.OCRResp.Vessel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only by the field initializers below, so every nested adapter is
 * resolved once per adapter instance rather than on each read or write.
 */
internal class OCRResp_RouteScheduleFullJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouteScheduleFull>() {

  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order. For example, "direction" yields 2 and "scheduleDetails" yields
   * 15. Adding or reordering names means renumbering those branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of("brandScac", "routeCode", "direction",
      "productId", "productSequence", "fromLocation", "toLocation", "firstLoadPort",
      "lastDischargePort", "hasInlandExport", "hasInlandImport", "vessel", "voyageNumber",
      "transitTime", "fmcRegulationApplies", "scheduleDetails")

  /**
   * One adapter serves all seven string properties in both directions: brandScac, routeCode,
   * direction, productId, productSequence, voyageNumber and transitTime.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brandScac")

  /**
   * Shared by the four port properties: fromLocation, toLocation, firstLoadPort and
   * lastDischargePort.
   */
  val locationPortAdapter: JsonAdapter<LocationPort> = moshi.adapter(LocationPort::class.java,
      emptySet(), "fromLocation")

  /**
   * Shared by the three flags: hasInlandExport, hasInlandImport and fmcRegulationApplies.
   */
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasInlandExport")

  val vesselAdapter: JsonAdapter<Vessel> = moshi.adapter(Vessel::class.java, emptySet(), "vessel")

  /**
   * The list type is built with Types.newParameterizedType so that the lookup sees the
   * ScheduleDetail element type and not a raw List.
   */
  val scheduleDetailsAdapter: JsonAdapter<List<ScheduleDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScheduleDetail::class.java),
      emptySet(), "scheduleDetails")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): RouteScheduleFull {
    // Every local starts as null, so after the loop a null required value means its key never
    // appeared.
    var brandScac: String? = null
    var routeCode: String? = null
    var direction: String? = null
    var productId: String? = null
    var productSequence: String? = null
    var fromLocation: LocationPort? = null
    var toLocation: LocationPort? = null
    var firstLoadPort: LocationPort? = null
    var lastDischargePort: LocationPort? = null
    var hasInlandExport: Boolean? = null
    var hasInlandImport: Boolean? = null
    var vessel: Vessel? = null
    var voyageNumber: String? = null
    var transitTime: String? = null
    var fmcRegulationApplies: Boolean? = null
    var scheduleDetails: List<ScheduleDetail>? = null
    reader.beginObject()
    // Keys may come in any order. A repeated key overwrites the earlier value, so the last
    // occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // String results are stored without a null check, so a JSON null and an absent key both
        // leave the property null.
        0 -> brandScac = stringAdapter.fromJson(reader)
        1 -> routeCode = stringAdapter.fromJson(reader)
        2 -> direction = stringAdapter.fromJson(reader)
        3 -> productId = stringAdapter.fromJson(reader)
        4 -> productSequence = stringAdapter.fromJson(reader)
        5 -> {
          // For a required property, an explicit JSON null fails here at once through
          // unexpectedNull rather than later as a missing property.
          fromLocation = locationPortAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fromLocation", "fromLocation", reader)
        }
        6 -> {
          toLocation = locationPortAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "toLocation", "toLocation", reader)
        }
        7 -> {
          firstLoadPort = locationPortAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("firstLoadPort", "firstLoadPort", reader)
        }
        8 -> {
          lastDischargePort = locationPortAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastDischargePort", "lastDischargePort", reader)
        }
        9 -> {
          hasInlandExport = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasInlandExport", "hasInlandExport", reader)
        }
        10 -> {
          hasInlandImport = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasInlandImport", "hasInlandImport", reader)
        }
        11 -> {
          vessel = vesselAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vessel", "vessel",
              reader)
        }
        12 -> voyageNumber = stringAdapter.fromJson(reader)
        13 -> transitTime = stringAdapter.fromJson(reader)
        14 -> {
          fmcRegulationApplies = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fmcRegulationApplies", "fmcRegulationApplies", reader)
        }
        // Like the strings, scheduleDetails is optional: a null or absent list is passed on as
        // null.
        15 -> scheduleDetails = scheduleDetailsAdapter.fromJson(reader)
        -1 -> {
          // Names not in the table give -1. Both the name and its whole value, nested structures
          // included, are skipped so that the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before validation. The missing-property checks then run left to right
    // in constructor-argument order, so when several keys are absent, the first one in that order
    // is reported; fromLocation comes before vessel, for example.
    reader.endObject()
    return RouteScheduleFull(brandScac, routeCode, direction, productId, productSequence,
        fromLocation ?: throw Util.missingProperty("fromLocation", "fromLocation", reader),
        toLocation ?: throw Util.missingProperty("toLocation", "toLocation", reader), firstLoadPort ?:
        throw Util.missingProperty("firstLoadPort", "firstLoadPort", reader), lastDischargePort ?:
        throw Util.missingProperty("lastDischargePort", "lastDischargePort", reader),
        hasInlandExport ?: throw Util.missingProperty("hasInlandExport", "hasInlandExport", reader),
        hasInlandImport ?: throw Util.missingProperty("hasInlandImport", "hasInlandImport", reader),
        vessel ?: throw Util.missingProperty("vessel", "vessel", reader), voyageNumber, transitTime,
        fmcRegulationApplies ?:
        throw Util.missingProperty("fmcRegulationApplies", "fmcRegulationApplies", reader),
        scheduleDetails)
  }

  /**
   * A null value is rejected outright, so callers that must write null have to wrap this adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: RouteScheduleFull?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All keys are written in a fixed order regardless of which were present when the value was
    // read. Nullable string and list properties are handed to their adapters as they are.
    writer.beginObject()
    writer.name("brandScac")
    stringAdapter.toJson(writer, value.brandScac)
    writer.name("routeCode")
    stringAdapter.toJson(writer, value.routeCode)
    writer.name("direction")
    stringAdapter.toJson(writer, value.direction)
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("productSequence")
    stringAdapter.toJson(writer, value.productSequence)
    writer.name("fromLocation")
    locationPortAdapter.toJson(writer, value.fromLocation)
    writer.name("toLocation")
    locationPortAdapter.toJson(writer, value.toLocation)
    writer.name("firstLoadPort")
    locationPortAdapter.toJson(writer, value.firstLoadPort)
    writer.name("lastDischargePort")
    locationPortAdapter.toJson(writer, value.lastDischargePort)
    writer.name("hasInlandExport")
    booleanAdapter.toJson(writer, value.hasInlandExport)
    writer.name("hasInlandImport")
    booleanAdapter.toJson(writer, value.hasInlandImport)
    writer.name("vessel")
    vesselAdapter.toJson(writer, value.vessel)
    writer.name("voyageNumber")
    stringAdapter.toJson(writer, value.voyageNumber)
    writer.name("transitTime")
    stringAdapter.toJson(writer, value.transitTime)
    writer.name("fmcRegulationApplies")
    booleanAdapter.toJson(writer, value.fmcRegulationApplies)
    writer.name("scheduleDetails")
    scheduleDetailsAdapter.toJson(writer, value.scheduleDetails)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OCRResp.RouteScheduleFull)"
}
