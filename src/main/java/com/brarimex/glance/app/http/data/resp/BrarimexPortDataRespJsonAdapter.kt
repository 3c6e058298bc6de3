/*
 * Converts BrarimexPortDataResp to and from JSON with Moshi. The options table and both String
 * adapters are built once per adapter instance and reused on every call. fromJson walks one
 * object, matches each key to its index in options, and builds the data class only after the
 * closing brace. toJson writes both keys in a fixed order.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier", "RedundantIf", "RemoveRedundantQualifierName", "ClassName", "UNCHECKED_CAST")
class BrarimexPortDataRespJsonAdapter(moshi: Moshi) : JsonAdapter<BrarimexPortDataResp>() {
    val options: JsonReader.Options = JsonReader.Options.of("portName", "portID")

    val portNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "portName")

    val portIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "portID")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. portName
     * stays null when it is absent.
     */
    override fun fromJson(reader: JsonReader): BrarimexPortDataResp? {
        var portName: String? = null
        var portID: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> portName = portNameAdapter.fromJson(reader)
                // An explicit JSON null for portID fails here, while an absent key is caught by
                // missingProperty below.
                1 -> portID = portIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("portID", "portID", reader)
            }
        }

        reader.endObject()
        return BrarimexPortDataResp(
            portName = portName,
            portID = portID ?: throw Util.missingProperty("portID", "portID", reader)
        )
    }

    /**
     * Writes portName, then portID, and passes a null portName to its adapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value: BrarimexPortDataResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("portName")
        portNameAdapter.toJson(writer, value.portName)
        writer.name("portID")
        portIdAdapter.toJson(writer, value.portID)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BrarimexPortDataResp)"
    }
}
