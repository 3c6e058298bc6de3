/*
 * Converts BannerResp to and from a JSON object by hand. fromJson maps each name to an index
 * through options and stores the value in a nullable local. Only after the whole object is read
 * does it check that id and state were seen, and then it builds the object. toJson writes all nine
 * fields in a fixed order. The options list, the when branches and the constructor call must stay
 * in step, because inserting or removing a name shifts the indexes.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerRespJsonAdapter(moshi: Moshi) : JsonAdapter<BannerResp>() {

    /**
     * The order fixes the indexes that selectName returns: "id" is 0 and "state" is 8, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "bannerUrl",
        "webUrl",
        "bannerRank",
        "remark",
        "createTime",
        "updateTime",
        "state"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by all seven nullable string fields, not only name.
     */
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val stateAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): BannerResp {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var bannerUrl: String? = null
        var webUrl: String? = null
        var bannerRank: String? = null
        var remark: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        // The locals are nullable so that a key never seen stays null and can be detected after
        // the loop; if a key repeats, the last value wins.
        var state: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for id fails here, while a missing id fails only after the
                // loop.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> name = nameAdapter.fromJson(reader)
                2 -> bannerUrl = nameAdapter.fromJson(reader)
                3 -> webUrl = nameAdapter.fromJson(reader)
                4 -> bannerRank = nameAdapter.fromJson(reader)
                5 -> remark = nameAdapter.fromJson(reader)
                6 -> createTime = nameAdapter.fromJson(reader)
                7 -> updateTime = nameAdapter.fromJson(reader)
                8 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "state",
                    "state",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"id":"7","name":null} ends with id set and state still null, so
        // missingProperty is thrown for state; absent nullable fields pass through as null.
        return BannerResp(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            bannerUrl = bannerUrl,
            webUrl = webUrl,
            bannerRank = bannerRank,
            remark = remark,
            createTime = createTime,
            updateTime = updateTime,
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    /**
     * Writes every field, nullable ones included, so the output always has the same nine names in
     * the same order; a null BannerResp itself is refused.
     */
    override fun toJson(writer: JsonWriter, value: BannerResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("name")
        nameAdapter.toJson(writer, value.name)

        writer.name("bannerUrl")
        nameAdapter.toJson(writer, value.bannerUrl)

        writer.name("webUrl")
        nameAdapter.toJson(writer, value.webUrl)

        writer.name("bannerRank")
        nameAdapter.toJson(writer, value.bannerRank)

        writer.name("remark")
        nameAdapter.toJson(writer, value.remark)

        writer.name("createTime")
        nameAdapter.toJson(writer, value.createTime)

        writer.name("updateTime")
        nameAdapter.toJson(writer, value.updateTime)

        writer.name("state")
        stateAdapter.toJson(writer, value.state)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerResp)"
}
