/*
 * Reads and writes OCRResp.Vessel as a flat JSON object of ten string fields, none of them
 * required. fromJson walks the object's keys, stores each matched value in a local and builds the
 * Vessel only after the object closes; toJson emits the same ten keys in the same order. One
 * String adapter serves every field, so a missing key and a JSON null both end up as null in the
 * result.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OCRResp_VesselJsonAdapter(moshi: Moshi) : JsonAdapter<OCRResp.Vessel>() {
    /**
     * Key order here fixes the indices that selectName returns, so the when branches below must
     * stay in step; for example "capacityTEU" is index 8 and feeds capacityTeu.
     */
    private val options = JsonReader.Options.of("code", "name", "longName",
                                                "flagCode", "flagName", "imoNumber",
                                                "buildYear", "callSign", "capacityTEU",
                                                "vesselClass")
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): OCRResp.Vessel {
        var code: String? = null
        var name: String? = null
        var longName: String? = null
        var flagCode: String? = null
        var flagName: String? = null
        var imoNumber: String? = null
        var buildYear: String? = null
        var callSign: String? = null
        var capacityTeu: String? = null
        var vesselClass: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, since each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> longName = stringAdapter.fromJson(reader)

                3 -> flagCode = stringAdapter.fromJson(reader)
                4 -> flagName = stringAdapter.fromJson(reader)

                5 -> imoNumber = stringAdapter.fromJson(reader)
                6 -> buildYear = stringAdapter.fromJson(reader)
                7 -> callSign = stringAdapter.fromJson(reader)
                8 -> capacityTeu = stringAdapter.fromJson(reader)
                9 -> vesselClass = stringAdapter.fromJson(reader)

                -1 -> { // Unknown name, skip it.
                    // selectName leaves an unmatched name unread, so the name has to be skipped
                    // before its value can be.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OCRResp.Vessel(code, name, longName, flagCode, flagName, imoNumber, buildYear, callSign, capacityTeu, vesselClass)
    }

    override fun toJson(writer: JsonWriter, value: OCRResp.Vessel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // Null properties are handed to the writer too; whether they appear in the output depends
        // on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("longName")
        stringAdapter.toJson(writer, value.longName)

        writer.name("flagCode")
        stringAdapter.toJson(writer, value.flagCode)
        writer.name("flagName")
        stringAdapter.toJson(writer, value.flagName)

        writer.name("imoNumber")
        stringAdapter.toJson(writer, value.imoNumber)
        writer.name("buildYear")
        stringAdapter.toJson(writer, value.buildYear)
        writer.name("callSign")
        stringAdapter.toJson(writer, value.callSign)
        writer.name("capacityTEU")
        stringAdapter.toJson(writer, value.capacityTeu)
        writer.name("vesselClass")
        stringAdapter.toJson(writer, value.vesselClass)
        writer.endObject()
    }

    /**
     * 47 only presizes the builder; the finished text GeneratedJsonAdapter(OCRResp.Vessel) is 36
     * characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("OCRResp.Vessel").append(')')
    }
}
