/*
 * Converts a product offer between JSON and OCRResp.ProductOffer through Moshi's streaming API.
 * fromJson walks the object once, matching each key against an options table by index and parsing
 * its value with one of a few shared adapters built from the Moshi instance at construction.
 * Results go into nullable locals, and the required numeric fields are checked only when the
 * object is built. toJson writes every property back under the same key names, in table order. The
 * Options table, the when branches, the constructor call and the write sequence must stay in step
 * whenever a field is added or renamed.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OCRResp_ProductOfferJsonAdapter(moshi: Moshi) :
    JsonAdapter<OCRResp.ProductOffer>() {
    /**
     * selectName returns the position of a key in this list, and each position is wired to one
     * branch in fromJson: 0 is offerId, 3 is productVersion, 27 is containers. Adding a name
     * anywhere but the end renumbers every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "offerId",
        "productCode",
        "productName",
        "productVersion",
        "gcssProductId",
        "gcssProductIdWithVR",
        "brandScac",
        "routeCode",
        "originRkstCode",
        "originGeoId",
        "originDisplayName",
        "originCityName",
        "originCountryName",
        "originRegionName",
        "originUnLocCode",
        "destinationRkstCode",
        "destinationGeoId",
        "destinationDisplayName",
        "destinationCityName",
        "destinationCountryName",
        "destinationRegionName",
        "destinationUnLocCode",
        "originServiceMode",
        "destinationServiceMode",
        "validFromDate",
        "validToDate",
        "deepLink",
        "containers"
    )

    /**
     * Only offerId is read and written through this adapter; the "offerId" argument only labels
     * the lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.java,
        emptySet(), "offerId"
    )

    /**
     * One String adapter is shared by every text property, from productCode through deepLink. A
     * key that is matched but has no local of its own would be silently dropped.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "productCode"
    )

    /**
     * Shared by productVersion, gcssProductId and gcssProductIdWithVR, all of them required.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "productVersion"
    )

    /**
     * Decodes the containers array as a list of OCRResp.Container; the element parsing is done by
     * whatever adapter Moshi resolves for that type.
     */
    private val containersAdapter: JsonAdapter<List<OCRResp.Container>> =
        moshi.adapter<List<OCRResp.Container>>(
            Types.newParameterizedType(
                List::class.java,
                OCRResp.Container::class.java
            ),
            emptySet(),
            "containers"
        )

    override fun fromJson(reader: JsonReader): OCRResp.ProductOffer {
        reader.beginObject()

        // Every field starts as null so that a key absent from the JSON can be told apart from one
        // that was present. A repeated key overwrites the earlier value.
        var offerId: Long? = null
        var productCode: String? = null
        var productName: String? = null
        var productVersion: Int? = null
        var gcssProductId: Int? = null
        var gcssProductIdWithVR: Int? = null
        var brandScac: String? = null
        var routeCode: String? = null
        var originRkstCode: String? = null
        var originGeoId: String? = null
        var originDisplayName: String? = null
        var originCityName: String? = null
        var originCountryName: String? = null
        var originRegionName: String? = null
        var originUnLocCode: String? = null
        var destinationRkstCode: String? = null
        var destinationGeoId: String? = null
        var destinationDisplayName: String? = null
        var destinationCityName: String? = null
        var destinationCountryName: String? = null
        var destinationRegionName: String? = null
        var destinationUnLocCode: String? = null
        var originServiceMode: String? = null
        var destinationServiceMode: String? = null
        var validFromDate: String? = null
        var validToDate: String? = null
        var deepLink: String? = null
        var containers: List<OCRResp.Container>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped. Both the name and its value must be skipped, or
                    // the next hasNext/selectName would read the stray value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // offerId may not be JSON null: unexpectedNull throws immediately, naming the
                    // property and the reader's path.
                    offerId = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "offerId",
                            "offerId",
                            reader
                        )
                }
                1 -> productCode = this.stringAdapter.fromJson(reader)
                2 -> productName = this.stringAdapter.fromJson(reader)
                // The three Int fields share one rule. JSON null is an error on the spot, while a
                // missing key is only caught after endObject.
                3 -> {
                    productVersion = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "productVersion",
                            "productVersion",
                            reader
                        )
                }
                4 -> {
                    gcssProductId = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "gcssProductId",
                            "gcssProductId",
                            reader
                        )
                }
                5 -> {
                    gcssProductIdWithVR =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "gcssProductIdWithVR",
                                "gcssProductIdWithVR",
                                reader
                            )
                }
                // From here to index 26 every key maps one-to-one to a String local in the order
                // of the options table. For example, index 14 is originUnLocCode and index 21 is
                // destinationUnLocCode.
                6 -> brandScac = this.stringAdapter.fromJson(reader)
                7 -> routeCode = this.stringAdapter.fromJson(reader)
                8 -> originRkstCode = this.stringAdapter.fromJson(reader)
                9 -> originGeoId = this.stringAdapter.fromJson(reader)
                10 -> originDisplayName = this.stringAdapter.fromJson(reader)
                11 -> originCityName = this.stringAdapter.fromJson(reader)
                12 -> originCountryName = this.stringAdapter.fromJson(reader)
                13 -> originRegionName = this.stringAdapter.fromJson(reader)
                14 -> originUnLocCode = this.stringAdapter.fromJson(reader)
                15 -> destinationRkstCode = this.stringAdapter.fromJson(reader)
                16 -> destinationGeoId = this.stringAdapter.fromJson(reader)
                17 -> destinationDisplayName = this.stringAdapter.fromJson(reader)
                18 -> destinationCityName = this.stringAdapter.fromJson(reader)
                19 -> destinationCountryName = this.stringAdapter.fromJson(reader)
                20 -> destinationRegionName = this.stringAdapter.fromJson(reader)
                21 -> destinationUnLocCode = this.stringAdapter.fromJson(reader)
                22 -> originServiceMode = this.stringAdapter.fromJson(reader)
                23 -> destinationServiceMode = this.stringAdapter.fromJson(reader)
                24 -> validFromDate = this.stringAdapter.fromJson(reader)
                25 -> validToDate = this.stringAdapter.fromJson(reader)
                26 -> deepLink = this.stringAdapter.fromJson(reader)
                // containers stays null if the key is absent, and it is passed on to the
                // constructor unchecked.
                27 -> containers = this.containersAdapter.fromJson(reader)
            }
        }

        // Closing the object before validation means a missing required field is reported only
        // once the whole object has been read.
        reader.endObject()

        // Only offerId, productVersion, gcssProductId and gcssProductIdWithVR are enforced here.
        // For input {"offerId":7,"productVersion":1,"gcssProductId":2}, parsing reaches this point
        // and then throws missingProperty for gcssProductIdWithVR. An input carrying only those
        // four keys succeeds with every other field null.
        return OCRResp.ProductOffer(
            offerId = offerId
                ?: throw Util.missingProperty(
                    "offerId", "offerId", reader
                ),
            productCode = productCode,
            productName = productName,
            productVersion = productVersion
                ?: throw Util.missingProperty(
                    "productVersion", "productVersion", reader
                ),
            gcssProductId = gcssProductId
                ?: throw Util.missingProperty(
                    "gcssProductId", "gcssProductId", reader
                ),
            gcssProductIdWithVR = gcssProductIdWithVR
                ?: throw Util.missingProperty(
                    "gcssProductIdWithVR", "gcssProductIdWithVR", reader
                ),
            brandScac = brandScac,
            routeCode = routeCode,
            originRkstCode = originRkstCode,
            originGeoId = originGeoId,
            originDisplayName = originDisplayName,
            originCityName = originCityName,
            originCountryName = originCountryName,
            originRegionName = originRegionName,
            originUnLocCode = originUnLocCode,
            destinationRkstCode = destinationRkstCode,
            destinationGeoId = destinationGeoId,
            destinationDisplayName = destinationDisplayName,
            destinationCityName = destinationCityName,
            destinationCountryName = destinationCountryName,
            destinationRegionName = destinationRegionName,
            destinationUnLocCode = destinationUnLocCode,
            originServiceMode = originServiceMode,
            destinationServiceMode = destinationServiceMode,
            validFromDate = validFromDate,
            validToDate = validToDate,
            deepLink = deepLink,
            containers = containers
        )
    }

    override fun toJson(writer: JsonWriter, value: OCRResp.ProductOffer?) {
        // A null offer is rejected rather than written; callers that need null output wrap this
        // adapter with nullSafe.
        val offer: OCRResp.ProductOffer = value
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Properties are written in options-table order using the same key strings, so JSON
        // produced here matches what fromJson expects. Whether null strings or lists appear as
        // null values depends on the writer and the shared adapters, not on this method.
        writer.beginObject()

        writer.name("offerId")
        this.longAdapter.toJson(writer, offer.offerId)

        writer.name("productCode")
        this.stringAdapter.toJson(writer, offer.productCode)

        writer.name("productName")
        this.stringAdapter.toJson(writer, offer.productName)

        writer.name("productVersion")
        this.intAdapter.toJson(writer, offer.productVersion)

        writer.name("gcssProductId")
        this.intAdapter.toJson(writer, offer.gcssProductId)

        writer.name("gcssProductIdWithVR")
        this.intAdapter.toJson(writer, offer.gcssProductIdWithVR)

        writer.name("brandScac")
        this.stringAdapter.toJson(writer, offer.brandScac)

        writer.name("routeCode")
        this.stringAdapter.toJson(writer, offer.routeCode)

        writer.name("originRkstCode")
        this.stringAdapter.toJson(writer, offer.originRkstCode)

        writer.name("originGeoId")
        this.stringAdapter.toJson(writer, offer.originGeoId)

        writer.name("originDisplayName")
        this.stringAdapter.toJson(writer, offer.originDisplayName)

        writer.name("originCityName")
        this.stringAdapter.toJson(writer, offer.originCityName)

        writer.name("originCountryName")
        this.stringAdapter.toJson(writer, offer.originCountryName)

        writer.name("originRegionName")
        this.stringAdapter.toJson(writer, offer.originRegionName)

        writer.name("originUnLocCode")
        this.stringAdapter.toJson(writer, offer.originUnLocCode)

        writer.name("destinationRkstCode")
        this.stringAdapter.toJson(writer, offer.destinationRkstCode)

        writer.name("destinationGeoId")
        this.stringAdapter.toJson(writer, offer.destinationGeoId)

        writer.name("destinationDisplayName")
        this.stringAdapter.toJson(writer, offer.destinationDisplayName)

        writer.name("destinationCityName")
        this.stringAdapter.toJson(writer, offer.destinationCityName)

        writer.name("destinationCountryName")
        this.stringAdapter.toJson(writer, offer.destinationCountryName)

        writer.name("destinationRegionName")
        this.stringAdapter.toJson(writer, offer.destinationRegionName)

        writer.name("destinationUnLocCode")
        this.stringAdapter.toJson(writer, offer.destinationUnLocCode)

        writer.name("originServiceMode")
        this.stringAdapter.toJson(writer, offer.originServiceMode)

        writer.name("destinationServiceMode")
        this.stringAdapter.toJson(writer, offer.destinationServiceMode)

        writer.name("validFromDate")
        this.stringAdapter.toJson(writer, offer.validFromDate)

        writer.name("validToDate")
        this.stringAdapter.toJson(writer, offer.validToDate)

        writer.name("deepLink")
        this.stringAdapter.toJson(writer, offer.deepLink)

        writer.name("containers")
        // Written last, matching its final position in the options table.
        this.containersAdapter.toJson(writer, offer.containers)

        writer.endObject()
    }

    override fun toString(): String {
        // Fixed label returned for this adapter, independent of the offer's contents.
        return "GeneratedJsonAdapter(OCRResp.ProductOffer)"
    }
}
