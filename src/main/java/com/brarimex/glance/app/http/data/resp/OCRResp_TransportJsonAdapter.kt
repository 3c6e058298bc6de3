/*
 * Converts a Transport to and from a JSON object whose only required key is vessel, which holds a
 * nested Vessel object. The three string keys transportMode, tradeLane and voyageNumber are
 * optional. fromJson gathers values in any order, ignores unknown keys and checks vessel after the
 * object closes. toJson writes all four keys in a fixed order.
 */
package com.brarimex.glance.app.http.data.resp

import com.brarimex.glance.app.http.data.resp.OCRResp.Transport
import com.brarimex.glance.app.http.data.resp.OCRResp.Vessel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OCRResp_TransportJsonAdapter(moshi: Moshi) : JsonAdapter<Transport>() {

    private val options: JsonReader.Options = JsonReader.Options.of("transportMode", "vessel", "tradeLane",
            "voyageNumber")

    /**
     * Shared by transportMode, tradeLane and voyageNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "transportMode")

    private val vesselAdapter: JsonAdapter<Vessel> = moshi.adapter(Vessel::class.java, emptySet(), "vessel")

    override fun fromJson(reader: JsonReader): Transport {
        reader.beginObject()
        var transportMode: String? = null
        var vessel: Vessel? = null
        var tradeLane: String? = null
        var voyageNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> transportMode = this.stringAdapter.fromJson(reader)
                // A JSON null for vessel throws at once instead of leaving the field empty.
                1 -> vessel = this.vesselAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vessel", "vessel", reader)
                2 -> tradeLane = this.stringAdapter.fromJson(reader)
                3 -> voyageNumber = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"transportMode":"SEA","voyageNumber":"V1"} reaches this line with vessel still
        // null and throws missingProperty. The two strings it did read are discarded.
        return Transport(transportMode, vessel ?: throw Util.missingProperty("vessel", "vessel", reader),
                tradeLane, voyageNumber)
    }

    override fun toJson(writer: JsonWriter, value: Transport?) {
        // A null Transport is rejected rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transportMode")
        this.stringAdapter.toJson(writer, value.transportMode)
        writer.name("vessel")
        // The nested Vessel is written in full by its own adapter, between the transportMode and
        // tradeLane keys.
        this.vesselAdapter.toJson(writer, value.vessel)
        writer.name("tradeLane")
        this.stringAdapter.toJson(writer, value.tradeLane)
        writer.name("voyageNumber")
        this.stringAdapter.toJson(writer, value.voyageNumber)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OCRResp.Transport)"
    }
}
