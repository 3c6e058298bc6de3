/*
 * Converts the price block of an OCR response between JSON and OCRResp.Price using Moshi's
 * streaming reader and writer. Key names are matched through a prebuilt options table whose
 * indices pick the branch in fromJson, and lists and numbers go to adapters fetched once from
 * Moshi at construction. total and totalbas are required, while the two lists may be absent.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OCRResp_PriceJsonAdapter(moshi: Moshi) :
    JsonAdapter<OCRResp.Price>() {
    /**
     * selectName returns the position of a name in this table, so the when branches rely on this
     * order (0 is surcharges_per_doc, 3 is totalbas). Inserting or reordering a name shifts every
     * branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("surcharges_per_doc", "prices_per_container", "total", "totalbas")

    private val surchargesPerDocAdapter: JsonAdapter<List<OCRResp.Surcharge>> = moshi.adapter<List<OCRResp.Surcharge>>(
        Types.newParameterizedType(List::class.java,
            OCRResp.Surcharge::class.java),
        emptySet(),
        "surcharges_per_doc"
    )

    private val containerPricesAdapter: JsonAdapter<List<OCRResp.ContainerPrice>> =
        moshi.adapter<List<OCRResp.ContainerPrice>>(Types.newParameterizedType(
            List::class.java,
            OCRResp.ContainerPrice::class.java),
            emptySet(),
            "prices_per_container"
        )

    /**
     * This one adapter decodes both total and totalbas; the "total" argument only labels the
     * lookup.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(), "total"
    )

    override fun fromJson(reader: JsonReader): OCRResp.Price {
        reader.beginObject()

        var surchargesPerDoc: List<OCRResp.Surcharge>? = null
        var pricesPerContainer: List<OCRResp.ContainerPrice>? = null
        // These stay null until their key is seen, so a missing key can be detected after the
        // loop. A key that appears twice keeps its last value.
        var total: Float? = null
        var totalbas: Float? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the name and then the value keeps the reader on the next property.
                    // For {"total":5.0,"extra":1,"totalbas":4.0}, "extra" lands here and the
                    // result is total 5.0, totalbas 4.0.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> surchargesPerDoc = surchargesPerDocAdapter.fromJson(reader)
                1 -> pricesPerContainer = containerPricesAdapter.fromJson(reader)
                2 -> {
                    total = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total",
                        reader)
                }
                3 -> {
                    totalbas = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalbas",
                        "totalbas",
                        reader)
                }
            }
        }

        reader.endObject()

        // Required fields are checked only after the whole object is consumed, so {"total":5.0}
        // fails here on totalbas, while absent lists are passed on as null.
        return OCRResp.Price(
            surchargesPerDoc = surchargesPerDoc,
            pricesPerContainer = pricesPerContainer,
            total = total ?: throw Util.missingProperty("total",
                "total",
                reader),
            totalbas = totalbas ?: throw Util.missingProperty("totalbas",
                "totalbas",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OCRResp.Price?) {
        // Null is rejected here; use the nullSafe wrapper to write a null value.
        val price: OCRResp.Price = value
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        // Keys are written in a fixed order under the same names listed in the options table, so
        // fromJson can read the output back.
        writer.name("surcharges_per_doc")
        this.surchargesPerDocAdapter.toJson(writer, price.surchargesPerDoc)

        writer.name("prices_per_container")
        this.containerPricesAdapter.toJson(writer, price.pricesPerContainer)

        writer.name("total")
        this.floatAdapter.toJson(writer, price.total)

        writer.name("totalbas")
        this.floatAdapter.toJson(writer, price.totalbas)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OCRResp.Price)"
    }

}
