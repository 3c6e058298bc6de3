/*
 * Reads and writes OCRResp.Offer with Moshi. The nested productOffer object and the
 * routeSchedulesWithPrices array are handed to adapters that Moshi resolves for those types. Both
 * properties are required: fromJson throws when either key holds null, or when either is missing
 * once the object ends. Unknown keys are skipped. toJson writes the two keys in a fixed order.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NewApi", "ReturnUnit")
class OCRResp_OfferJsonAdapter(moshi: Moshi) : JsonAdapter<OCRResp.Offer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("productOffer", "routeSchedulesWithPrices")
    private val productOfferAdapter: JsonAdapter<OCRResp.ProductOffer?> = moshi.adapter(OCRResp.ProductOffer::class.java, kotlin.collections.emptySet(), "productOffer")
    /**
     * This adapter is built from a parameterized List type, so every array element goes through
     * Moshi's adapter for RouteSchedulesWithPrice.
     */
    private val routeSchedulesWithPricesAdapter: JsonAdapter<List<OCRResp.RouteSchedulesWithPrice>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OCRResp.RouteSchedulesWithPrice::class.java), kotlin.collections.emptySet(), "routeSchedulesWithPrices")

    override fun toString(): String = "GeneratedJsonAdapter(OCRResp.Offer)"
    override fun fromJson(reader: JsonReader): OCRResp.Offer {
        reader.beginObject()
        var productOffer: OCRResp.ProductOffer? = null
        var routeSchedulesWithPrices: List<OCRResp.RouteSchedulesWithPrice>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value throws at once, naming the property and the reader position. This
                // way a key that is present but null is reported differently from one that is
                // absent.
                0 -> productOffer = productOfferAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productOffer", "productOffer", reader)
                1 -> routeSchedulesWithPrices = routeSchedulesWithPricesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("routeSchedulesWithPrices", "routeSchedulesWithPrices", reader)
            }
        }
        reader.endObject()
        // For an object that carries only productOffer, the first argument passes and the second
        // throws missingProperty. An empty routeSchedulesWithPrices array is accepted, since only
        // null counts as missing.
        return OCRResp.Offer(
            productOffer ?: throw Util.missingProperty("productOffer", "productOffer", reader),
            routeSchedulesWithPrices
                ?: throw Util.missingProperty("routeSchedulesWithPrices", "routeSchedulesWithPrices", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OCRResp.Offer?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("productOffer")
        productOfferAdapter.toJson(writer, value.productOffer)
        writer.name("routeSchedulesWithPrices")
        routeSchedulesWithPricesAdapter.toJson(writer, value.routeSchedulesWithPrices)
        writer.endObject()
    }
}
