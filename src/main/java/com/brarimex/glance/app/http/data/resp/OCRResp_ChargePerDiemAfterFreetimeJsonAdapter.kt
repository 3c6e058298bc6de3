/*
 * Converts OCRResp.ChargePerDiemAfterFreetime to and from a four-key JSON object through Moshi.
 * fromJson reads the keys in any order into local nullable holders and skips unknown ones. It
 * builds the object after endObject and fails if startDayOfCharge or chargePerDiem never appeared.
 * endDayOfCharge and currencyOfCharge may be missing or null. toJson writes all four keys in the
 * same order as the options table.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Generated code, do not modify!
class OCRResp_ChargePerDiemAfterFreetimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OCRResp.ChargePerDiemAfterFreetime>() {
    /**
     * The index of each name here is the number the when branches in fromJson match on, so the two
     * lists must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDayOfCharge",
        "endDayOfCharge", "chargePerDiem", "currencyOfCharge")

    /**
     * This primitive int adapter is shared by startDayOfCharge and chargePerDiem, the two required
     * numbers.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "startDayOfCharge")

    /**
     * The boxed Integer adapter reads a JSON null as null, so endDayOfCharge can be null without
     * an error. It is the only nullable number here.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "endDayOfCharge")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currencyOfCharge")

    override fun fromJson(reader: JsonReader): OCRResp.ChargePerDiemAfterFreetime {
        reader.beginObject()
        var startDayOfCharge: Int? = null
        var endDayOfCharge: Int? = null
        var chargePerDiem: Int? = null
        var currencyOfCharge: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required value that is explicitly null fails with unexpectedNull. So
                // {"startDayOfCharge":null} is rejected even though the key is present.
                0 -> startDayOfCharge = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDayOfCharge", "startDayOfCharge",
                                reader)
                1 -> endDayOfCharge = integerAdapter.fromJson(reader)
                2 -> chargePerDiem = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chargePerDiem", "chargePerDiem", reader)
                3 -> currencyOfCharge = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any required holder still null at this point was never seen in the object. For example,
        // {"chargePerDiem":5} fails on startDayOfCharge, while endDayOfCharge and currencyOfCharge
        // pass through as null.
        return OCRResp.ChargePerDiemAfterFreetime(
                startDayOfCharge
                        ?: throw Util.missingProperty("startDayOfCharge", "startDayOfCharge", reader),
                endDayOfCharge,
                chargePerDiem
                        ?: throw Util.missingProperty("chargePerDiem", "chargePerDiem", reader),
                currencyOfCharge)
    }

    override fun toJson(writer: JsonWriter,
            value_: OCRResp.ChargePerDiemAfterFreetime?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDayOfCharge")
        intAdapter.toJson(writer, value_.startDayOfCharge)
        writer.name("endDayOfCharge")
        // A null endDayOfCharge is handed to the nullable adapter. Whether the key then appears in
        // the output depends on the writer's null-serialization setting.
        integerAdapter.toJson(writer, value_.endDayOfCharge)
        writer.name("chargePerDiem")
        intAdapter.toJson(writer, value_.chargePerDiem)
        writer.name("currencyOfCharge")
        stringAdapter.toJson(writer, value_.currencyOfCharge)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "OCRResp.ChargePerDiemAfterFreetime" + ')'
}
