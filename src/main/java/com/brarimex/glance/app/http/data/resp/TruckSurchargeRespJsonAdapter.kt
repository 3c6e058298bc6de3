/*
 * Converts TruckSurchargeResp to and from JSON using one shared nullable string adapter. fromJson
 * walks the object's keys, matches each against the options table and stores its value in a local.
 * It builds the object only after the whole object has been consumed. toJson writes all six keys
 * in a fixed order.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TruckSurchargeRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TruckSurchargeResp>() {

    /**
     * The index order here is what selectName returns, so it must match the when branches below;
     * for example, the key tariff yields 3.
     */
    private val options =
        JsonReader.Options.of("surchargeID", "newID", "surchargeName", "tariff", "chargeBase", "remarks")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "surchargeID")

    override fun toString(): String = "GeneratedJsonAdapter(TruckSurchargeResp)"

    /**
     * No key is required: an absent or null key leaves its property null, and a repeated key keeps
     * the last value read.
     */
    override fun fromJson(reader: JsonReader): TruckSurchargeResp? {
        var surchargeId: String? = null
        var newId: String? = null
        var surchargeName: String? = null
        var tariff: String? = null
        var chargeBase: String? = null
        var remarks: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    surchargeId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    newId = stringAdapter.fromJson(reader)
                }
                2 -> {
                    surchargeName = stringAdapter.fromJson(reader)
                }
                3 -> {
                    tariff = stringAdapter.fromJson(reader)
                }
                4 -> {
                    chargeBase = stringAdapter.fromJson(reader)
                }
                5 -> {
                    remarks = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key returns -1, and its name and whole value, even a nested
                    // object or array, are skipped so the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TruckSurchargeResp(
            surchargeID = surchargeId,
            newID = newId,
            surchargeName = surchargeName,
            tariff = tariff,
            chargeBase = chargeBase,
            remarks = remarks,
        )
    }

    /**
     * A null argument throws, so callers that want null output must wrap the adapter with
     * nullSafe(). Null properties are written through the string adapter's own null handling.
     */
    override fun toJson(writer: JsonWriter, value_: TruckSurchargeResp?) {
        val value = value_
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("surchargeID")
        stringAdapter.toJson(writer, value.surchargeID)
        writer.name("newID")
        stringAdapter.toJson(writer, value.newID)
        writer.name("surchargeName")
        stringAdapter.toJson(writer, value.surchargeName)
        writer.name("tariff")
        stringAdapter.toJson(writer, value.tariff)
        writer.name("chargeBase")
        stringAdapter.toJson(writer, value.chargeBase)
        writer.name("remarks")
        stringAdapter.toJson(writer, value.remarks)
        writer.endObject()
    }
}
