/*
 * Converts OCRResp.LocationPort to and from JSON with Moshi. All twelve properties are nullable
 * strings, read and written through one shared String adapter. fromJson accepts keys in any order,
 * skips unknown ones, leaves absent ones null and builds the object once the closing brace is
 * consumed. An empty object gives an instance with every field null. toJson emits the keys in the
 * same order as options. date and time stay plain strings and are not parsed here.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NewApi", "ReturnUnit")
class OCRResp_LocationPortJsonAdapter(moshi: Moshi) : JsonAdapter<OCRResp.LocationPort>() {
    /**
     * selectName returns the position in this list, so "date" is 10 and "time" is 11. The when
     * cases below rely on these exact positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "siteGeoId", "cityGeoId", "rkstCode", "unLocCode", "siteName", "cityName",
        "regionName", "countryCode", "countryName", "date", "time"
    )

    /**
     * One nullable String adapter serves all twelve fields, so a JSON null for any of them just
     * stores null instead of failing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "type")
    override fun toString(): String = "GeneratedJsonAdapter(OCRResp.LocationPort)"
    override fun fromJson(reader: JsonReader): OCRResp.LocationPort {
        reader.beginObject()
        var type: String? = null
        var siteGeoId: String? = null
        var cityGeoId: String? = null
        var rkstCode: String? = null
        var unLocCode: String? = null
        var siteName: String? = null
        var cityName: String? = null
        var regionName: String? = null
        var countryCode: String? = null
        var countryName: String? = null
        var date: String? = null
        var time: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName has to come
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one, because each
                // case is a plain assignment.
                0 -> type = stringAdapter.fromJson(reader)
                1 -> siteGeoId = stringAdapter.fromJson(reader)
                2 -> cityGeoId = stringAdapter.fromJson(reader)
                3 -> rkstCode = stringAdapter.fromJson(reader)
                4 -> unLocCode = stringAdapter.fromJson(reader)
                5 -> siteName = stringAdapter.fromJson(reader)
                6 -> cityName = stringAdapter.fromJson(reader)
                7 -> regionName = stringAdapter.fromJson(reader)
                8 -> countryCode = stringAdapter.fromJson(reader)
                9 -> countryName = stringAdapter.fromJson(reader)
                10 -> date = stringAdapter.fromJson(reader)
                11 -> time = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OCRResp.LocationPort(
            type, siteGeoId, cityGeoId, rkstCode, unLocCode, siteName, cityName,
            regionName, countryCode, countryName, date, time
        )
    }

    override fun toJson(writer: JsonWriter, value: OCRResp.LocationPort?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Null properties are still named here. Whether they appear as null in the output or drop
        // out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("siteGeoId")
        stringAdapter.toJson(writer, value.siteGeoId)
        writer.name("cityGeoId")
        stringAdapter.toJson(writer, value.cityGeoId)
        writer.name("rkstCode")
        stringAdapter.toJson(writer, value.rkstCode)
        writer.name("unLocCode")
        stringAdapter.toJson(writer, value.unLocCode)
        writer.name("siteName")
        stringAdapter.toJson(writer, value.siteName)
        writer.name("cityName")
        stringAdapter.toJson(writer, value.cityName)
        writer.name("regionName")
        stringAdapter.toJson(writer, value.regionName)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("countryName")
        stringAdapter.toJson(writer, value.countryName)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.endObject()
    }
}
