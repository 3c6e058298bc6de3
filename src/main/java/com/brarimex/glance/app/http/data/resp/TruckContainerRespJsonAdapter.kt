/*
 * Converts TruckContainerResp to and from a JSON object with the keys containerID, name and value
 * for Moshi. fromJson reads each key into a nullable local and skips unknown keys. It requires
 * only containerID; name and value may be missing or null. toJson always writes all three keys in
 * that fixed order.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TruckContainerRespJsonAdapter(moshi: Moshi,
) : JsonAdapter<TruckContainerResp>() {
    /**
     * Index order drives the when branches: containerID is 0, name is 1, value is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("containerID", "name", "value")
    private val containerIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "containerID")
    /**
     * One String delegate serves both nullable fields, name and value.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): TruckContainerResp {
        reader.beginObject()
        var containerID: String? = null
        var name: String? = null
        var value: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    containerID = containerIdAdapter.fromJson(reader)
                    // A containerID that is present but null fails here; one that is absent
                    // altogether is caught after endObject.
                    if (containerID == null) {
                        throw Util.unexpectedNull("containerID", "containerID", reader)
                    }
                }
                // No null check on these two branches: name and value pass through as read, and a
                // repeated key overwrites the earlier value.
                1 -> name = nameAdapter.fromJson(reader)
                2 -> value = nameAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        if (containerID == null) {
            throw Util.missingProperty("containerID", "containerID", reader)
        }

        // containerID is smart-cast to String by the check above, while name and value stay
        // nullable.
        return TruckContainerResp(containerID, name, value)
    }

    override fun toJson(writer: JsonWriter, value: TruckContainerResp?) {
        // Only a null TruckContainerResp is rejected; nullable values need a nullSafe() wrapper.
        val resp = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("containerID")
        containerIdAdapter.toJson(writer, resp.containerID)
        writer.name("name")
        nameAdapter.toJson(writer, resp.name)
        writer.name("value")
        nameAdapter.toJson(writer, resp.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TruckContainerResp)"
    }
}
