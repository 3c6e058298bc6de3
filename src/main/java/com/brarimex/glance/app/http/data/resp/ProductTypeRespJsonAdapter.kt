/*
 * Converts ProductTypeResp to and from a JSON object with six string keys. fromJson gathers values
 * into nullable locals while scanning keys, then constructs the object after endObject, failing if
 * id never arrived. toJson writes all six keys back in a fixed order. id is read through its own
 * adapter and null-checked; the other five share one adapter and accept null.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductTypeRespJsonAdapter(moshi: Moshi) : JsonAdapter<ProductTypeResp>() {
  private val options = JsonReader.Options.of("id", "code", "productType", "name", "createTime",
      "updateTime")
  private val idAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "id")
  private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ProductTypeResp {
        var id: String? = null
        var code: String? = null
        var productType: String? = null
        var name: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "id": null fails here at once, while an absent id is only caught
                // after the whole object is read, at the constructor call below.
                0 ->
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> code = stringAdapter.fromJson(reader)
                2 -> productType = stringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                4 -> createTime = stringAdapter.fromJson(reader)
                5 -> updateTime = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value leaves the reader on the next key, so
                    // any key not in options is dropped without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":"A"} reaches here with id still null, so missingProperty throws instead
        // of a ProductTypeResp being built.
        return ProductTypeResp(id ?: throw Util.missingProperty("id", "id", reader),
                               code, productType, name, createTime, updateTime)
    }

    override fun toJson(writer: JsonWriter, value: ProductTypeResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // value.id is non-null by the class definition, so id is always written as a string.
        idAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("productType")
        stringAdapter.toJson(writer, value.productType)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("createTime")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }

    /**
     * 48 only presizes the builder; the text GeneratedJsonAdapter(ProductTypeResp) is 37
     * characters.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ProductTypeResp").append(')')
    }
}
