/*
 * Converts a ScheduleDetail to and from a JSON object with eight known keys, handing each value to
 * an adapter that is looked up once from the Moshi instance at construction. fromJson matches each
 * key by its index in options and collects the values in local variables. It builds the object
 * only after the closing brace, so key order in the input does not matter. fromLocation,
 * toLocation and transport must be present and non-null, while the other five fields may be
 * absent. toJson writes all eight keys in one fixed order.
 */
package com.brarimex.glance.app.http.data.resp

import com.brarimex.glance.app.http.data.resp.OCRResp.DeadLine
import com.brarimex.glance.app.http.data.resp.OCRResp.LocationPort
import com.brarimex.glance.app.http.data.resp.OCRResp.ScheduleDetail
import com.brarimex.glance.app.http.data.resp.OCRResp.Transport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class OCRResp_ScheduleDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleDetail>() {

    /**
     * Key order here fixes the indexes that selectName returns, so the branches in fromJson must
     * stay in step whenever a key is added or moved.
     */
    private val options: JsonReader.Options
    private val deadlinesAdapter: JsonAdapter<List<DeadLine>>
    /**
     * Also serves toLocation, since both keys hold a LocationPort.
     */
    private val fromLocationAdapter: JsonAdapter<LocationPort>
    private val transportAdapter: JsonAdapter<Transport>
    /**
     * Shared by serviceCode, serviceName, carrierCode and routingType, which are all plain
     * strings.
     */
    private val serviceCodeAdapter: JsonAdapter<String>

    init {
        val options = JsonReader.Options.of("deadlines", "fromLocation", "toLocation", "transport",
                "serviceCode", "serviceName", "carrierCode", "routingType")
        this.options = options
        // A parameterized type makes Moshi resolve an adapter for a List of DeadLine rather than a
        // raw List, whose element type is lost at runtime.
        val type = Types.newParameterizedType(List::class.java, DeadLine::class.java)
        val emptySet = emptySet<Annotation>()
        val adapter = moshi.adapter<List<DeadLine>>(type, emptySet, "deadlines")
        this.deadlinesAdapter = adapter
        val emptySet2 = emptySet<Annotation>()
        val adapter2 = moshi.adapter<LocationPort>(LocationPort::class.java, emptySet2, "fromLocation")
        this.fromLocationAdapter = adapter2
        val emptySet3 = emptySet<Annotation>()
        val adapter3 = moshi.adapter<Transport>(Transport::class.java, emptySet3, "transport")
        this.transportAdapter = adapter3
        val emptySet4 = emptySet<Annotation>()
        val adapter4 = moshi.adapter<String>(String::class.java, emptySet4, "serviceCode")
        this.serviceCodeAdapter = adapter4
    }

    override fun fromJson(reader: JsonReader): ScheduleDetail {
        reader.beginObject()
        var deadlines: List<DeadLine>? = null
        var fromLocation: LocationPort? = null
        var toLocation: LocationPort? = null
        var transport: Transport? = null
        var serviceCode: String? = null
        var serviceName: String? = null
        var carrierCode: String? = null
        var routingType: String? = null
        while (reader.hasNext()) {
            // For example, "toLocation" yields 2 and an unlisted key such as "eta" yields -1. A
            // key that appears twice is read twice, and the later value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped with both its name and its value, so the reader is
                    // left on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deadlines = this.deadlinesAdapter.fromJson(reader)
                // An explicit null for a required object fails here at once, before the final
                // check runs.
                1 -> fromLocation = this.fromLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromLocation", "fromLocation", reader)
                2 -> toLocation = this.fromLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toLocation", "toLocation", reader)
                3 -> transport = this.transportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transport", "transport", reader)
                4 -> serviceCode = this.serviceCodeAdapter.fromJson(reader)
                5 -> serviceName = this.serviceCodeAdapter.fromJson(reader)
                6 -> carrierCode = this.serviceCodeAdapter.fromJson(reader)
                7 -> routingType = this.serviceCodeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required field that is still null here was absent from the input, so missingProperty
        // is thrown. For example, an object holding only "fromLocation" and "transport" fails on
        // toLocation.
        return ScheduleDetail(deadlines,
                fromLocation ?: throw Util.missingProperty("fromLocation",
                        "fromLocation", reader),
                toLocation ?: throw Util.missingProperty("toLocation", "toLocation",
                        reader),
                transport ?: throw Util.missingProperty("transport", "transport", reader),
                serviceCode, serviceName, carrierCode, routingType)
    }

    override fun toJson(writer: JsonWriter, value: ScheduleDetail?) {
        // The adapter refuses a null ScheduleDetail instead of writing a JSON null for it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deadlines")
        // Each value is passed to its adapter even when it is null, so the key name is always
        // emitted first.
        this.deadlinesAdapter.toJson(writer, value.deadlines)
        writer.name("fromLocation")
        this.fromLocationAdapter.toJson(writer, value.fromLocation)
        writer.name("toLocation")
        this.fromLocationAdapter.toJson(writer, value.toLocation)
        writer.name("transport")
        this.transportAdapter.toJson(writer, value.transport)
        writer.name("serviceCode")
        this.serviceCodeAdapter.toJson(writer, value.serviceCode)
        writer.name("serviceName")
        this.serviceCodeAdapter.toJson(writer, value.serviceName)
        writer.name("carrierCode")
        this.serviceCodeAdapter.toJson(writer, value.carrierCode)
        writer.name("routingType")
        this.serviceCodeAdapter.toJson(writer, value.routingType)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type in debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(OCRResp.ScheduleDetail)"
    }
}
