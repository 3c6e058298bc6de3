/*
 * Converts BookingSalesResp to and from a JSON object. fromJson walks the object's names, maps
 * each one to an index through options and keeps the values in nullable locals. After endObject it
 * checks that id was seen before calling the constructor. Unknown names are skipped together with
 * their values. toJson writes all seven names in the same fixed order.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingSalesRespJsonAdapter(moshi: Moshi) : JsonAdapter<BookingSalesResp>() {

    /**
     * The positions here are the indexes matched in fromJson, from "id" at 0 through "email" at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "locationId",
        "productType",
        "contact",
        "dept",
        "email"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Reused for the six nullable string fields.
     */
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): BookingSalesResp {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var locationId: String? = null
        var productType: String? = null
        var contact: String? = null
        var dept: String? = null
        var email: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only id rejects an explicit null: {"id":null} throws here, whereas {} reaches
                // the constructor and throws missingProperty.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> name = nameAdapter.fromJson(reader)
                2 -> locationId = nameAdapter.fromJson(reader)
                3 -> productType = nameAdapter.fromJson(reader)
                4 -> contact = nameAdapter.fromJson(reader)
                5 -> dept = nameAdapter.fromJson(reader)
                6 -> email = nameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Fields other than id may still be null here, either because they were absent from the
        // input or because they were given as null.
        return BookingSalesResp(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            locationId = locationId,
            productType = productType,
            contact = contact,
            dept = dept,
            email = email
        )
    }

    /**
     * A null value is refused, so callers writing optional objects need the nullSafe wrapper named
     * in the message.
     */
    override fun toJson(writer: JsonWriter, value: BookingSalesResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("name")
        nameAdapter.toJson(writer, value.name)

        writer.name("locationId")
        nameAdapter.toJson(writer, value.locationId)

        writer.name("productType")
        nameAdapter.toJson(writer, value.productType)

        writer.name("contact")
        nameAdapter.toJson(writer, value.contact)

        writer.name("dept")
        nameAdapter.toJson(writer, value.dept)

        writer.name("email")
        nameAdapter.toJson(writer, value.email)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookingSalesResp)"
}
