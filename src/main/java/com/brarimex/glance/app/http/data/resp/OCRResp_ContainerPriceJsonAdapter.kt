/*
 * Converts OCRResp.ContainerPrice to and from JSON through Moshi. It maps the wire keys priceid,
 * containersizetype, bas and surcharges_per_container onto differently named Kotlin properties.
 * fromJson reads the object in one pass and delegates the nested surcharge object and the
 * surcharge list to adapters taken from the Moshi instance. It then builds the price after
 * endObject. Only bas is required. toJson writes the same wire keys back, so both directions
 * depend on the options table and the name() calls agreeing.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Generated code, do not modify!
class OCRResp_ContainerPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OCRResp.ContainerPrice>() {
    /**
     * The JSON keys differ from the property names, for example priceid for priceId and bas for
     * baseSurcharge. Renaming a key means changing it here and in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priceid", "containersizetype",
        "priceValidFromDate", "bas", "surcharges_per_container")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "priceid")

    /**
     * Parsing of the bas object is delegated to whatever adapter the Moshi instance supplies for
     * OCRResp.Surcharge.
     */
    private val surchargeAdapter: JsonAdapter<OCRResp.Surcharge> =
        moshi.adapter(OCRResp.Surcharge::class.java, emptySet(), "bas")

    /**
     * A parameterized List<Surcharge> type makes Moshi build a list adapter that reads each array
     * element with the Surcharge adapter.
     */
    private val surchargeListAdapter: JsonAdapter<List<OCRResp.Surcharge>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OCRResp.Surcharge::class.java),
            emptySet(), "surcharges_per_container")

    override fun fromJson(reader: JsonReader): OCRResp.ContainerPrice {
        reader.beginObject()
        var priceId: String? = null
        var containerSizeType: String? = null
        var priceValidFromDate: String? = null
        var baseSurcharge: OCRResp.Surcharge? = null
        var surchargesPerContainer: List<OCRResp.Surcharge>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> priceId = stringAdapter.fromJson(reader)
                1 -> containerSizeType = stringAdapter.fromJson(reader)
                2 -> priceValidFromDate = stringAdapter.fromJson(reader)
                // A null result for bas becomes an unexpectedNull error instead of being stored.
                3 -> baseSurcharge = surchargeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bas", "bas", reader)
                // The surcharge list is optional. If it is absent or null, it stays null.
                4 -> surchargesPerContainer = surchargeListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, an object containing only priceid and surcharges_per_container fails here
        // with missingProperty for bas.
        return OCRResp.ContainerPrice(
                priceId,
                containerSizeType,
                priceValidFromDate,
                baseSurcharge ?: throw Util.missingProperty("bas", "bas", reader),
                surchargesPerContainer)
    }

    override fun toJson(writer: JsonWriter, value_: OCRResp.ContainerPrice?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priceid")
        stringAdapter.toJson(writer, value_.priceId)
        writer.name("containersizetype")
        stringAdapter.toJson(writer, value_.containerSizeType)
        writer.name("priceValidFromDate")
        stringAdapter.toJson(writer, value_.priceValidFromDate)
        writer.name("bas")
        surchargeAdapter.toJson(writer, value_.baseSurcharge)
        writer.name("surcharges_per_container")
        surchargeListAdapter.toJson(writer, value_.surchargesPerContainer)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "OCRResp.ContainerPrice" + ')'
}
