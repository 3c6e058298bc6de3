/*
 * Converts OCRResp.PenaltyFee to and from JSON with Moshi. containerSizeType and currency are
 * optional strings that stay null when absent or null. charges is a required list whose elements
 * go through Moshi's adapter for OCRResp.Charge. fromJson reads keys in any order and skips
 * unknown ones, and toJson writes the three keys in the order of options.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NewApi", "ReturnUnit")
class OCRResp_PenaltyFeeJsonAdapter(moshi: Moshi) : JsonAdapter<OCRResp.PenaltyFee>() {
    private val options: JsonReader.Options = JsonReader.Options.of("containerSizeType", "currency", "charges")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "containerSizeType")
    private val chargesAdapter: JsonAdapter<List<OCRResp.Charge>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OCRResp.Charge::class.java
        ), kotlin.collections.emptySet(), "charges"
    )

    override fun toString(): String = "GeneratedJsonAdapter(OCRResp.PenaltyFee)"
    override fun fromJson(reader: JsonReader): OCRResp.PenaltyFee {
        reader.beginObject()
        var containerSizeType: String? = null
        var currency: String? = null
        var charges: List<OCRResp.Charge>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName comes before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> containerSizeType = stringAdapter.fromJson(reader)
                1 -> currency = stringAdapter.fromJson(reader)
                // A null charges value throws here, while an empty array is a valid non-null list.
                2 -> charges = chargesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("charges", "charges", reader)
            }
        }
        reader.endObject()
        // This point is reached only after endObject. If the object never had a charges key,
        // missingProperty throws here, so {"currency":"X"} fails at this point.
        return OCRResp.PenaltyFee(
            containerSizeType,
            currency,
            charges ?: throw Util.missingProperty("charges", "charges", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OCRResp.PenaltyFee?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("containerSizeType")
        stringAdapter.toJson(writer, value.containerSizeType)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("charges")
        chargesAdapter.toJson(writer, value.charges)
        writer.endObject()
    }
}
