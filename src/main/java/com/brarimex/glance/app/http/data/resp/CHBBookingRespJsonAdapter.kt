/*
 * Converts CHBBookingResp to and from a JSON object through Moshi. The constructor obtains one
 * adapter per distinct property type, and both fromJson and toJson hand each property to those
 * adapters. fromJson gathers values in locals while walking the object and builds the response
 * after it closes; only id is required.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.util.Objects

class CHBBookingRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CHBBookingResp>() {

    /**
     * selectName returns the index in this list, so the branch numbers in fromJson depend on this
     * exact order; reordering names here without renumbering those branches puts values in the
     * wrong properties.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "uniqueId", "snapshootId", "costValidityDate", "baseSumPriceMap",
        "sumCurrencyCost", "costListMap", "currency", "bookingSales"
    )

    val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Shared by uniqueId, snapshootId, costValidityDate and currency; id has its own adapter, and
     * the null check for id is done in fromJson.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "uniqueId"
    )

    val costAdapter: JsonAdapter<CostResp?> = moshi.adapter(CostResp::class.java, emptySet(), "baseSumPriceMap")

    val mapAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java, String::class.java
        ), emptySet(), "sumCurrencyCost"
    )

    val costListMapAdapter: JsonAdapter<Map<String, List<CostResp>>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, CostResp::class.java)
        ), emptySet(), "costListMap"
    )

    val bookingSalesAdapter: JsonAdapter<BookingSalesResp?> = moshi.adapter(
        BookingSalesResp::class.java,
        emptySet(), "bookingSales"
    )

    /**
     * Example: {"id":"7","extra":1,"currency":"EUR"} selects 0, then -1, then 7, giving id "7",
     * currency "EUR" and null for the rest. A repeated key keeps its last value because each
     * branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): CHBBookingResp? {
        var id: String? = null
        var uniqueId: String? = null
        var snapshootId: String? = null
        var costValidityDate: String? = null
        var baseSumPriceMap: CostResp? = null
        var sumCurrencyCost: Map<String, String>? = null
        var costListMap: Map<String, List<CostResp>>? = null
        var currency: String? = null
        var bookingSales: BookingSalesResp? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name is skipped first, then its whole value, so nested objects
                    // or arrays under unknown keys are passed over as well.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null id fails here with an unexpected-null error, distinct from the
                // missing-property error raised below when the key is absent.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> uniqueId = stringAdapter.fromJson(reader)
                2 -> snapshootId = stringAdapter.fromJson(reader)
                3 -> costValidityDate = stringAdapter.fromJson(reader)
                4 -> baseSumPriceMap = costAdapter.fromJson(reader)
                5 -> sumCurrencyCost = mapAdapter.fromJson(reader)
                6 -> costListMap = costListMapAdapter.fromJson(reader)
                7 -> currency = stringAdapter.fromJson(reader)
                8 -> bookingSales = bookingSalesAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return CHBBookingResp(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            uniqueId = uniqueId,
            snapshootId = snapshootId,
            costValidityDate = costValidityDate,
            baseSumPriceMap = baseSumPriceMap,
            sumCurrencyCost = sumCurrencyCost,
            costListMap = costListMap,
            currency = currency,
            bookingSales = bookingSales
        )
    }

    override fun toJson(writer: JsonWriter, value: CHBBookingResp?) {
        // A null value fails with this message; nullable values need a nullSafe wrapper around
        // this adapter.
        val nonNullValue = Objects.requireNonNull<CHBBookingResp>(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names and values are emitted in this fixed order; null property values are passed to the
        // same adapters rather than skipped here.
        writer.name("id")
        idAdapter.toJson(writer, nonNullValue.id)
        writer.name("uniqueId")
        stringAdapter.toJson(writer, nonNullValue.uniqueId)
        writer.name("snapshootId")
        stringAdapter.toJson(writer, nonNullValue.snapshootId)
        writer.name("costValidityDate")
        stringAdapter.toJson(writer, nonNullValue.costValidityDate)
        writer.name("baseSumPriceMap")
        costAdapter.toJson(writer, nonNullValue.baseSumPriceMap)
        writer.name("sumCurrencyCost")
        mapAdapter.toJson(writer, nonNullValue.sumCurrencyCost)
        writer.name("costListMap")
        costListMapAdapter.toJson(writer, nonNullValue.costListMap)
        writer.name("currency")
        stringAdapter.toJson(writer, nonNullValue.currency)
        writer.name("bookingSales")
        bookingSalesAdapter.toJson(writer, nonNullValue.bookingSales)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CHBBookingResp)"
    }
}
