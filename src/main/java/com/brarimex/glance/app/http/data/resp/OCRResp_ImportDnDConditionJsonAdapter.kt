/*
 * Maps OCRResp.ImportDnDCondition to and from JSON with Moshi. fromJson walks the object's keys in
 * any order and routes each one, by its index in options, to a String, Int or list adapter,
 * keeping the values in locals. The constructor is called only after endObject. Seven string
 * fields are optional and are null when absent. freetimeGrantInDays and chargePerDiemAfterFreetime
 * must be present and non-null. toJson writes all nine keys in the same order as options.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NewApi", "ReturnUnit")
class OCRResp_ImportDnDConditionJsonAdapter(moshi: Moshi) : JsonAdapter<OCRResp.ImportDnDCondition>() {
    /**
     * The index of each key is the case number used in fromJson. Reordering this list without also
     * reordering the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "direction", "chargeType", "containerSizeType", "commodity", "freetimeStartEvent",
        "freetimeGrantInDays", "rkstCode", "displayName", "chargePerDiemAfterFreetime"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "direction")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "freetimeGrantInDays")
    /**
     * The parameterized List type lets Moshi supply the element adapter for
     * ChargePerDiemAfterFreetime, so each array item is read and written by that adapter.
     */
    private val listAdapter: JsonAdapter<List<OCRResp.ChargePerDiemAfterFreetime>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OCRResp.ChargePerDiemAfterFreetime::class.java
        ), emptySet(), "chargePerDiemAfterFreetime"
    )

    override fun toString(): String = "GeneratedJsonAdapter(OCRResp.ImportDnDCondition)"
    override fun fromJson(reader: JsonReader): OCRResp.ImportDnDCondition {
        reader.beginObject()
        var direction: String? = null
        var chargeType: String? = null
        var containerSizeType: String? = null
        var commodity: String? = null
        var freetimeStartEvent: String? = null
        var freetimeGrantInDays: Int? = null
        var rkstCode: String? = null
        var displayName: String? = null
        var chargePerDiemAfterFreetime: List<OCRResp.ChargePerDiemAfterFreetime>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue drops the value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> direction = stringAdapter.fromJson(reader)
                1 -> chargeType = stringAdapter.fromJson(reader)
                2 -> containerSizeType = stringAdapter.fromJson(reader)
                3 -> commodity = stringAdapter.fromJson(reader)
                4 -> freetimeStartEvent = stringAdapter.fromJson(reader)
                // A JSON null for this key ends parsing with an exception rather than leaving the
                // local unset.
                5 -> freetimeGrantInDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "freetimeGrantInDays",
                    "freetimeGrantInDays",
                    reader
                )
                6 -> rkstCode = stringAdapter.fromJson(reader)
                7 -> displayName = stringAdapter.fromJson(reader)
                8 -> chargePerDiemAfterFreetime = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "chargePerDiemAfterFreetime",
                        "chargePerDiemAfterFreetime",
                        reader
                    )
            }
        }
        reader.endObject()
        // Absent required keys are caught here. For input {"direction":"x"}, the
        // freetimeGrantInDays check runs first and throws, so the missing
        // chargePerDiemAfterFreetime is never reported. An empty array for the list passes, since
        // only null counts as missing.
        return OCRResp.ImportDnDCondition(
            direction, chargeType, containerSizeType, commodity, freetimeStartEvent,
            freetimeGrantInDays ?: throw Util.missingProperty("freetimeGrantInDays", "freetimeGrantInDays", reader),
            rkstCode, displayName,
            chargePerDiemAfterFreetime ?: throw Util.missingProperty(
                "chargePerDiemAfterFreetime",
                "chargePerDiemAfterFreetime",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: OCRResp.ImportDnDCondition?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("direction")
        stringAdapter.toJson(writer, value.direction)
        writer.name("chargeType")
        stringAdapter.toJson(writer, value.chargeType)
        writer.name("containerSizeType")
        stringAdapter.toJson(writer, value.containerSizeType)
        writer.name("commodity")
        stringAdapter.toJson(writer, value.commodity)
        writer.name("freetimeStartEvent")
        stringAdapter.toJson(writer, value.freetimeStartEvent)
        writer.name("freetimeGrantInDays")
        intAdapter.toJson(writer, value.freetimeGrantInDays)
        writer.name("rkstCode")
        stringAdapter.toJson(writer, value.rkstCode)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("chargePerDiemAfterFreetime")
        listAdapter.toJson(writer, value.chargePerDiemAfterFreetime)
        writer.endObject()
    }
}
