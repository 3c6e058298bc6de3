/*
 * Converts OCRResp.Data, which pairs an offers list with a spot scope, to and from JSON through
 * Moshi. fromJson reads both keys in any order, skips any others, and builds the Data after
 * endObject. offers may be missing or null, but spotScope must be present and non-null. The nested
 * offer and scope objects are parsed by adapters supplied by the Moshi instance.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Generated code, do not modify!
class OCRResp_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OCRResp.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offers", "spotScope")

    /**
     * The List<Offer> type makes each array element go through the Offer adapter.
     */
    private val offerListAdapter: JsonAdapter<List<OCRResp.Offer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OCRResp.Offer::class.java),
            emptySet(), "offers")

    /**
     * This adapter is declared nullable, but fromJson still rejects a null result for spotScope.
     */
    private val spotScopeAdapter: JsonAdapter<OCRResp.SpotScope?> =
        moshi.adapter(OCRResp.SpotScope::class.java, emptySet(),
            "spotScope")

    override fun fromJson(reader: JsonReader): OCRResp.Data {
        reader.beginObject()
        var offers: List<OCRResp.Offer>? = null
        var spotScope: OCRResp.SpotScope? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> offers = offerListAdapter.fromJson(reader)
                // A JSON null for spotScope fails immediately with unexpectedNull.
                1 -> spotScope = spotScopeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("spotScope", "spotScope", reader)
            }
        }
        reader.endObject()
        // For example, {"offers":[]} fails with missingProperty for spotScope, while an object
        // holding only spotScope succeeds with offers left null.
        return OCRResp.Data(offers,
                spotScope ?: throw Util.missingProperty("spotScope", "spotScope", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OCRResp.Data?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offers")
        offerListAdapter.toJson(writer, value_.offers)
        writer.name("spotScope")
        spotScopeAdapter.toJson(writer, value_.spotScope)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OCRResp.Data)"
}
