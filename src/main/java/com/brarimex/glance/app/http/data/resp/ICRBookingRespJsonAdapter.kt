/*
 * Reads and writes ICRBookingResp as JSON through Moshi, using the twelve keys listed in options.
 * Child adapters are resolved once in the constructor, and several of them serve more than one
 * property of the same type. fromJson gathers every value into a local, requires id,
 * minTransitTime and maxTransitTime, and then calls the constructor once. toJson emits all twelve
 * keys in options order.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

@Suppress("unused", "RedundantVisibilityModifier", "RedundantIf", "RemoveRedundantQualifierName", "ClassName", "UNCHECKED_CAST")
class ICRBookingRespJsonAdapter(moshi: Moshi) : JsonAdapter<ICRBookingResp>() {
    /**
     * Positions in this list are the indices that fromJson's when branches match, so reordering or
     * inserting a key shifts every later branch. The last key is gateWayLocaltionId, and toJson
     * writes that same spelling, so its output reads back in.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "bookingSales",
            "costValidityDate", "sumBASAndIHI",
            "baseSumPriceMap", "frequency", "sumCurrencyCost", "minTransitTime",
            "maxTransitTime", "costListMap", "gateWay", "gateWayLocaltionId")

    val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    val bookingSalesAdapter: JsonAdapter<BookingSalesResp> = moshi.adapter(BookingSalesResp::class.java, emptySet(), "bookingSales")

    /**
     * One String adapter serves costValidityDate, frequency, gateWay and gateWayLocaltionId.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "costValidityDate")

    /**
     * Shared by sumBASAndIHI and baseSumPriceMap, which both decode as a single CostResp object.
     */
    val costRespAdapter: JsonAdapter<CostResp> = moshi.adapter(CostResp::class.java, emptySet(), "sumBASAndIHI")

    /**
     * The values use the boxed Float class, because a generic type argument cannot be primitive.
     */
    val floatMapAdapter: JsonAdapter<Map<String, Float>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Float::class.javaObjectType), emptySet(), "sumCurrencyCost")

    /**
     * Built for primitive int and shared by minTransitTime and maxTransitTime.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "minTransitTime")

    /**
     * Decodes an object whose values are all arrays of CostResp. For example, {"a":[{...}]}
     * becomes a one-entry map holding a one-element list.
     */
    val costListMapAdapter: JsonAdapter<Map<String, List<CostResp>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, CostResp::class.java)), emptySet(), "costListMap")


    /**
     * Locals start as null, so the required checks can tell an absent key from one that was read.
     */
    override fun fromJson(reader: JsonReader): ICRBookingResp {
        var id: String? = null
        var bookingSales: BookingSalesResp? = null
        var costValidityDate: String? = null
        var sumBASAndIHI: CostResp? = null
        var baseSumPriceMap: CostResp? = null
        var frequency: String? = null
        var sumCurrencyCost: Map<String, Float>? = null
        var minTransitTime: Int? = null
        var maxTransitTime: Int? = null
        var costListMap: Map<String, List<CostResp>>? = null
        var gateWay: String? = null
        var gatewayLocationId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null id fails at once, reporting the property name and the reader
                // path.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> bookingSales = bookingSalesAdapter.fromJson(reader)
                2 -> costValidityDate = stringAdapter.fromJson(reader)
                3 -> sumBASAndIHI = costRespAdapter.fromJson(reader)
                4 -> baseSumPriceMap = costRespAdapter.fromJson(reader)
                5 -> frequency = stringAdapter.fromJson(reader)
                6 -> sumCurrencyCost = floatMapAdapter.fromJson(reader)
                // Both transit times are required. A JSON null fails here, and an absent key fails
                // in the constructor call below.
                7 -> minTransitTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minTransitTime", "minTransitTime", reader)
                8 -> maxTransitTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxTransitTime", "maxTransitTime", reader)
                9 -> costListMap = costListMapAdapter.fromJson(reader)
                10 -> gateWay = stringAdapter.fromJson(reader)
                11 -> gatewayLocationId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so an absent id is reported before
        // minTransitTime, and minTransitTime before maxTransitTime. Every other property may stay
        // null.
        return ICRBookingResp(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                bookingSales = bookingSales,
                costValidityDate = costValidityDate,
                sumBASAndIHI = sumBASAndIHI,
                baseSumPriceMap = baseSumPriceMap,
                frequency = frequency,
                sumCurrencyCost = sumCurrencyCost,
                minTransitTime = minTransitTime ?: throw Util.missingProperty("minTransitTime", "minTransitTime", reader),
                maxTransitTime = maxTransitTime ?: throw Util.missingProperty("maxTransitTime", "maxTransitTime", reader),
                costListMap = costListMap,
                gateWay = gateWay,
                gatewayLocationId = gatewayLocationId
        )
    }

    override fun toJson(writer: JsonWriter, value: ICRBookingResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("bookingSales")
        bookingSalesAdapter.toJson(writer, value.bookingSales)
        writer.name("costValidityDate")
        stringAdapter.toJson(writer, value.costValidityDate)
        writer.name("sumBASAndIHI")
        costRespAdapter.toJson(writer, value.sumBASAndIHI)
        writer.name("baseSumPriceMap")
        costRespAdapter.toJson(writer, value.baseSumPriceMap)
        writer.name("frequency")
        stringAdapter.toJson(writer, value.frequency)
        writer.name("sumCurrencyCost")
        floatMapAdapter.toJson(writer, value.sumCurrencyCost)
        writer.name("minTransitTime")
        intAdapter.toJson(writer, value.minTransitTime)
        writer.name("maxTransitTime")
        intAdapter.toJson(writer, value.maxTransitTime)
        writer.name("costListMap")
        costListMapAdapter.toJson(writer, value.costListMap)
        writer.name("gateWay")
        stringAdapter.toJson(writer, value.gateWay)
        // The key written here matches options index 11, so gatewayLocationId survives a write
        // followed by a read.
        writer.name("gateWayLocaltionId")
        stringAdapter.toJson(writer, value.gatewayLocationId)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ICRBookingResp)"
    }
}
