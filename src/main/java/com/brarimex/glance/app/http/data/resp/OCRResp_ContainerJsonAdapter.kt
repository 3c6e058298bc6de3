/*
 * Converts OCRResp.Container to and from a twelve-key JSON object through Moshi. It keeps one
 * shared adapter per value type: string, primitive int and primitive boolean. fromJson collects
 * values into local nullable variables as the keys arrive in any order, skips unknown keys, and
 * builds the Container after endObject. The seven string fields may be absent or null. amount,
 * mtonPrCntr, isSpotSupported, spotSupported and reefer must be present and non-null. toJson
 * writes every key back in the order of the options table.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Generated code, do not modify!
class OCRResp_ContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OCRResp.Container>() {
    /**
     * isSpotSupported and spotSupported are separate keys at indexes 8 and 9, and each is read
     * into its own required property. The positions in this table must match the numbers in the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("size", "height", "type",
    "iso", "name", "label", "amount", "mtonPrCntr", "isSpotSupported",
    "spotSupported", "cargoType", "reefer")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "size")

    /**
     * One int adapter serves both amount and mtonPrCntr.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amount")

    /**
     * One boolean adapter is shared by isSpotSupported, spotSupported and reefer.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isSpotSupported")

    override fun fromJson(reader: JsonReader): OCRResp.Container {
        reader.beginObject()
        var size: String? = null
        var height: String? = null
        var type: String? = null
        var iso: String? = null
        var name: String? = null
        var label: String? = null
        var amount: Int? = null
        var mtonPrCntr: Int? = null
        var isSpotSupported: Boolean? = null
        var spotSupported: Boolean? = null
        var cargoType: String? = null
        var reefer: Boolean? = null
        while (reader.hasNext()) {
            // Each branch only reassigns its own variable. If a key appears twice, the last value
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> size = stringAdapter.fromJson(reader)
                1 -> height = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                3 -> iso = stringAdapter.fromJson(reader)
                4 -> name = stringAdapter.fromJson(reader)
                5 -> label = stringAdapter.fromJson(reader)
                // A JSON null for any of the five int or boolean keys stops parsing with an
                // unexpectedNull error that names that key. The string fields instead accept null.
                6 -> amount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                7 -> mtonPrCntr = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mtonPrCntr", "mtonPrCntr", reader)
                8 -> isSpotSupported = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSpotSupported", "isSpotSupported", reader)
                9 -> spotSupported = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("spotSupported", "spotSupported", reader)
                10 -> cargoType = stringAdapter.fromJson(reader)
                11 -> reefer = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reefer", "reefer", reader)
            }
        }
        reader.endObject()
        // Presence is checked only here, after the whole object has been read. The arguments are
        // evaluated in order, so the first missing required key in constructor order is the one
        // reported. For example, an object lacking both amount and reefer fails on amount.
        return OCRResp.Container(
                size,
                height,
                type,
                iso,
                name,
                label,
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                mtonPrCntr ?: throw Util.missingProperty("mtonPrCntr", "mtonPrCntr", reader),
                isSpotSupported ?: throw Util.missingProperty("isSpotSupported", "isSpotSupported", reader),
                spotSupported ?: throw Util.missingProperty("spotSupported", "spotSupported", reader),
                cargoType,
                reefer ?: throw Util.missingProperty("reefer", "reefer", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OCRResp.Container?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        stringAdapter.toJson(writer, value_.size)
        writer.name("height")
        stringAdapter.toJson(writer, value_.height)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("iso")
        stringAdapter.toJson(writer, value_.iso)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("mtonPrCntr")
        intAdapter.toJson(writer, value_.mtonPrCntr)
        writer.name("isSpotSupported")
        // The two spot flags are written under their own keys, so a round trip keeps them
        // independent.
        booleanAdapter.toJson(writer, value_.isSpotSupported)
        writer.name("spotSupported")
        booleanAdapter.toJson(writer, value_.spotSupported)
        writer.name("cargoType")
        stringAdapter.toJson(writer, value_.cargoType)
        writer.name("reefer")
        booleanAdapter.toJson(writer, value_.reefer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OCRResp.Container)"
}
