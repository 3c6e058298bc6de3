/*
 * Reads and writes CategoryDataResp as a JSON object through Moshi. fromJson keeps categoryName
 * and categoryID in locals while walking the object, skips unknown keys and builds the data class
 * after endObject; toJson rejects a null value and writes both keys in order.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.util.Objects

class CategoryDataRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryDataResp>() {

    val options: JsonReader.Options = JsonReader.Options.of("categoryName", "categoryID")
    val categoryNameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "categoryName"
    )
    /**
     * Typed nullable even though categoryID is required; the non-null check is made in fromJson
     * after reading.
     */
    val categoryIDAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "categoryID"
    )

    override fun fromJson(reader: JsonReader): CategoryDataResp? {
        var categoryName: String? = null
        var categoryID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 or 1 by position in options, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> categoryName = this.categoryNameAdapter.fromJson(reader)
                // Example: {"categoryID": null} fails here, while {"categoryName":"A"} reaches the
                // constructor call with categoryID still null and fails there as a missing
                // property.
                1 -> categoryID = this.categoryIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryID", "categoryID", reader
                )
            }
        }
        reader.endObject()
        return CategoryDataResp(categoryName, categoryID
            ?: throw Util.missingProperty("categoryID", "categoryID", reader))
    }

    override fun toJson(writer: JsonWriter, categoryDataResp: CategoryDataResp?) {
        val categoryDataResp2 = Objects.requireNonNull<CategoryDataResp>(categoryDataResp, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("categoryName")
        this.categoryNameAdapter.toJson(writer, categoryDataResp2.categoryName)
        writer.name("categoryID")
        this.categoryIDAdapter.toJson(writer, categoryDataResp2.categoryID)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(CategoryDataResp)"
    }
}
