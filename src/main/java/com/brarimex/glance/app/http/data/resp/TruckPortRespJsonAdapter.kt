/*
 * Converts TruckPortResp to and from a JSON object with the keys name and portID for Moshi. Both
 * keys are required. fromJson skips unknown keys and rejects a present null at once, and it
 * rejects an absent key after the object closes. The Kotlin property portId maps to the JSON key
 * portID in both directions.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TruckPortRespJsonAdapter(moshi: Moshi) : JsonAdapter<TruckPortResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "portID")

    /**
     * A single String delegate decodes and encodes both fields.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): TruckPortResp {
        reader.beginObject()
        var name: String? = null
        var portId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    portId = nameAdapter.fromJson(reader)
                    if (portId == null) {
                        // Errors give the Kotlin property first and the JSON key second, which is
                        // why portId and portID both appear here.
                        throw Util.unexpectedNull("portId", "portID", reader)
                    }
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null; for example {"name":"A"} passes the
        // name check and fails at the portId check.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (portId == null) {
            throw Util.missingProperty("portId", "portID", reader)
        }

        return TruckPortResp(name, portId)
    }

    override fun toJson(writer: JsonWriter, value: TruckPortResp?) {
        val resp = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, resp.name)
        writer.name("portID")
        // Writes the JSON spelling portID, the key fromJson expects.
        nameAdapter.toJson(writer, resp.portId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TruckPortResp)"
    }
}
