/*
 * Maps a priced route offer between its JSON object form and a RouteSchedulesWithPrice value,
 * following the same pattern as the route schedule adapter. Reading collects six known keys into
 * locals, skips unknown ones, and builds the value only after the object ends. offerId alone may
 * be null; the other five throw on a JSON null or when absent. The nested route schedule, the two
 * lists and the price go through adapters that Moshi resolves once at construction.
 */
package com.brarimex.glance.app.http.data.resp

import com.brarimex.glance.app.http.data.resp.OCRResp.ImportDnDCondition
import com.brarimex.glance.app.http.data.resp.OCRResp.PenaltyFee
import com.brarimex.glance.app.http.data.resp.OCRResp.Price
import com.brarimex.glance.app.http.data.resp.OCRResp.RouteScheduleFull
import com.brarimex.glance.app.http.data.resp.OCRResp.RouteSchedulesWithPrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OCRResp_RouteSchedulesWithPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouteSchedulesWithPrice>() {

  /**
   * Indices 0 to 5 returned by selectName follow this order and must match the when branches in
   * fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("offerId", "routeScheduleFull",
      "importDnDConditions", "penaltyFees", "price", "rollableOptionEnabled")

  /**
   * Used only for offerId, which is the one optional property.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "offerId")

  /**
   * The nested schedule is read and written through whatever adapter Moshi supplies for
   * RouteScheduleFull, so its own required-field rules apply inside this object.
   */
  val routeScheduleFullAdapter: JsonAdapter<RouteScheduleFull> =
      moshi.adapter(RouteScheduleFull::class.java, emptySet(), "routeScheduleFull")

  /**
   * The list types keep their element types, ImportDnDCondition and PenaltyFee, through
   * Types.newParameterizedType.
   */
  val importDnDConditionsAdapter: JsonAdapter<List<ImportDnDCondition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImportDnDCondition::class.java),
      emptySet(), "importDnDConditions")

  val penaltyFeesAdapter: JsonAdapter<List<PenaltyFee>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PenaltyFee::class.java),
      emptySet(), "penaltyFees")

  val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(), "price")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "rollableOptionEnabled")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): RouteSchedulesWithPrice {
    // Null marks an unseen key. If a key repeats, the last value read is kept.
    var offerId: String? = null
    var routeScheduleFull: RouteScheduleFull? = null
    var importDnDConditions: List<ImportDnDCondition>? = null
    var penaltyFees: List<PenaltyFee>? = null
    var price: Price? = null
    var rollableOptionEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check is made, so a null or absent offerId simply stays null.
        0 -> offerId = stringAdapter.fromJson(reader)
        1 -> {
          // An explicit null for any of the five required keys fails immediately here, naming the
          // property and the reader's path.
          routeScheduleFull = routeScheduleFullAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("routeScheduleFull", "routeScheduleFull", reader)
        }
        2 -> {
          importDnDConditions = importDnDConditionsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("importDnDConditions", "importDnDConditions", reader)
        }
        3 -> {
          penaltyFees = penaltyFeesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("penaltyFees", "penaltyFees", reader)
        }
        4 -> {
          price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        5 -> {
          rollableOptionEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rollableOptionEnabled", "rollableOptionEnabled", reader)
        }
        -1 -> {
          // Unknown keys are skipped together with their full value so that later keys are still
          // matched.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are checked in argument order: routeScheduleFull, importDnDConditions,
    // penaltyFees, price, then rollableOptionEnabled. The first one missing raises
    // missingProperty.
    return RouteSchedulesWithPrice(offerId, routeScheduleFull ?:
        throw Util.missingProperty("routeScheduleFull", "routeScheduleFull", reader),
        importDnDConditions ?: throw Util.missingProperty("importDnDConditions",
        "importDnDConditions", reader), penaltyFees ?: throw Util.missingProperty("penaltyFees",
        "penaltyFees", reader), price ?: throw Util.missingProperty("price", "price", reader),
        rollableOptionEnabled ?: throw Util.missingProperty("rollableOptionEnabled",
        "rollableOptionEnabled", reader))
  }

  /**
   * A null value throws; nullable output needs a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: RouteSchedulesWithPrice?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are always written in table order, with offerId passed to the string adapter
    // even when it is null.
    writer.beginObject()
    writer.name("offerId")
    stringAdapter.toJson(writer, value.offerId)
    writer.name("routeScheduleFull")
    routeScheduleFullAdapter.toJson(writer, value.routeScheduleFull)
    writer.name("importDnDConditions")
    importDnDConditionsAdapter.toJson(writer, value.importDnDConditions)
    writer.name("penaltyFees")
    penaltyFeesAdapter.toJson(writer, value.penaltyFees)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("rollableOptionEnabled")
    booleanAdapter.toJson(writer, value.rollableOptionEnabled)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OCRResp.RouteSchedulesWithPrice)"
}
