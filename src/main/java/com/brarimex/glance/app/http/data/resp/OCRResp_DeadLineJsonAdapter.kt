/*
 * Converts between a JSON object and OCRResp.DeadLine with Moshi: fromJson reads the four string
 * keys in any order into locals and builds the object at the end, and toJson writes the same keys
 * back in a fixed order. Both directions share one String adapter, and every field may be null.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NewApi", "ReturnUnit")
class OCRResp_DeadLineJsonAdapter(moshi: Moshi) : JsonAdapter<OCRResp.DeadLine>() {
    /**
     * The position of each key in this list is the index that selectName returns, so the when
     * branches in fromJson must match it. A key that is not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deadlineKey", "name", "type", "deadline")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deadlineKey")
    override fun toString(): String = "GeneratedJsonAdapter(OCRResp.DeadLine)"
    override fun fromJson(reader: JsonReader): OCRResp.DeadLine {
        reader.beginObject()
        var deadlineKey: String? = null
        var name: String? = null
        var type: String? = null
        var deadline: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deadlineKey = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                3 -> deadline = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key that is absent stays null. If a key appears twice, the later value wins, because
        // each branch is a plain assignment.
        return OCRResp.DeadLine(deadlineKey, name, type, deadline)
    }

    override fun toJson(writer: JsonWriter, value: OCRResp.DeadLine?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("deadlineKey")
        stringAdapter.toJson(writer, value.deadlineKey)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("deadline")
        stringAdapter.toJson(writer, value.deadline)
        writer.endObject()
    }
}
