/*
 * Converts a SpotScope to and from a JSON object with two boolean keys, spotSupported and
 * spotOnlyAllowedFreesale, and both are required.
 */
package com.brarimex.glance.app.http.data.resp

import com.brarimex.glance.app.http.data.resp.OCRResp.SpotScope
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OCRResp_SpotScopeJsonAdapter(moshi: Moshi) : JsonAdapter<SpotScope>() {

    private val options: JsonReader.Options = JsonReader.Options.of("spotSupported", "spotOnlyAllowedFreesale")

    /**
     * This one Boolean adapter serves both keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "spotSupported")

    override fun fromJson(reader: JsonReader): SpotScope {
        reader.beginObject()
        var spotSupported: Boolean? = null
        var spotOnlyAllowedFreesale: Boolean? = null
        while (reader.hasNext()) {
            // Index 0 is spotSupported and index 1 is spotOnlyAllowedFreesale, following the order
            // in options. Unknown keys are skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either flag throws at once, while a missing flag throws only
                // after the object closes.
                0 -> spotSupported = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spotSupported", "spotSupported", reader)
                1 -> spotOnlyAllowedFreesale = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spotOnlyAllowedFreesale", "spotOnlyAllowedFreesale", reader)
            }
        }
        reader.endObject()
        // For example, {"spotSupported": true} is read without error but fails here, because
        // spotOnlyAllowedFreesale is still null.
        return SpotScope(spotSupported ?: throw Util.missingProperty("spotSupported",
                "spotSupported", reader),
                spotOnlyAllowedFreesale ?: throw Util.missingProperty("spotOnlyAllowedFreesale",
                        "spotOnlyAllowedFreesale", reader))
    }

    override fun toJson(writer: JsonWriter, value: SpotScope?) {
        // A null SpotScope is rejected rather than written, so callers that need to write a JSON
        // null must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("spotSupported")
        this.booleanAdapter.toJson(writer, value.spotSupported)
        writer.name("spotOnlyAllowedFreesale")
        this.booleanAdapter.toJson(writer, value.spotOnlyAllowedFreesale)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OCRResp.SpotScope)"
    }
}
