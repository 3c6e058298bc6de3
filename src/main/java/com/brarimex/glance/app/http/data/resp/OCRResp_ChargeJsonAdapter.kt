/*
 * Converts OCRResp.Charge to and from a JSON object through Moshi. fromJson reads the keys in any
 * order into local holders, hands each value to the shared string or int adapter, and builds the
 * Charge only after the object is closed. chargeFee is the only required field. toJson writes the
 * three keys back in a fixed order.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OCRResp_ChargeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OCRResp.Charge>() {
    /**
     * selectName returns the position of a name in this table, and the when branches test that
     * position. Adding or reordering names must change both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("penaltyType", "chargeFee", "displayName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "penaltyType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "chargeFee")

    override fun fromJson(reader: JsonReader): OCRResp.Charge {
        reader.beginObject()
        var penaltyType: String? = null
        var chargeFee: Int? = null
        var displayName: String? = null
        while (reader.hasNext()) {
            // A key not in options comes back as -1 and is skipped together with its value, so
            // extra server fields are ignored. If a key appears twice, the later value replaces
            // the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> penaltyType = stringAdapter.fromJson(reader)
                1 -> {
                    // A JSON null here is rejected with an error that names chargeFee, so the
                    // field is never stored as null.
                    chargeFee = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chargeFee", "chargeFee", reader)
                }
                2 -> displayName = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Presence is checked only after endObject. For example, {"penaltyType":"X"} fails here
        // with missingProperty for chargeFee, while displayName is simply left null.
        return OCRResp.Charge(penaltyType, chargeFee
            ?: throw Util.missingProperty("chargeFee", "chargeFee", reader), displayName
        )
    }

    override fun toJson(writer: JsonWriter, value: OCRResp.Charge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("penaltyType")
        stringAdapter.toJson(writer, value.penaltyType)
        writer.name("chargeFee")
        intAdapter.toJson(writer, value.chargeFee)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OCRResp.Charge)"
}
