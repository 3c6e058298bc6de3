/*
 * Converts a Surcharge to and from a JSON object with five required numeric keys and six optional
 * string keys. fromJson reads the keys in any order into locals, skips unknown keys and checks the
 * required numbers once the object closes. toJson writes all eleven keys in a fixed order. It
 * reads the camelCase Kotlin properties but writes them under the lowercase JSON names.
 */
package com.brarimex.glance.app.http.data.resp

import com.brarimex.glance.app.http.data.resp.OCRResp.Surcharge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OCRResp_SurchargeJsonAdapter(moshi: Moshi) : JsonAdapter<Surcharge>() {

    /**
     * JSON keys are all lowercase while the properties are camelCase, so rateusd maps to rateUsd.
     * The index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("rate", "rateusd", "qty", "amount", "amountusd", "currency", "ratebasis",
                    "ratetype", "ratetypecode", "chargecode", "chargedescription")

    /**
     * Shared by rate, qty and amount, so all three must be whole numbers. A value such as 12.5
     * cannot be read as an Int, and reading fails.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "rate")

    /**
     * Shared by rateusd and amountusd.
     */
    private val floatAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.java, emptySet(), "rateusd")

    /**
     * Shared by all six string keys, from currency through chargedescription.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): Surcharge {
        reader.beginObject()
        var rate: Int? = null
        var rateusd: Float? = null
        var qty: Int? = null
        var amount: Int? = null
        var amountusd: Float? = null
        var currency: String? = null
        var ratebasis: String? = null
        var ratetype: String? = null
        var ratetypecode: String? = null
        var chargecode: String? = null
        var chargedescription: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key given as null, such as "rate": null, throws unexpectedNull here. A key
                // that is simply absent leaves the local null until the check below.
                0 -> rate = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate", reader)
                1 -> rateusd =
                        this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateusd", "rateusd", reader)
                2 -> qty = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qty", "qty", reader)
                3 -> amount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                4 -> amountusd =
                        this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountusd", "amountusd", reader)
                // String fields keep whatever the adapter returns, null included, and stay null
                // when their key is absent.
                5 -> currency = this.stringAdapter.fromJson(reader)
                6 -> ratebasis = this.stringAdapter.fromJson(reader)
                7 -> ratetype = this.stringAdapter.fromJson(reader)
                8 -> ratetypecode = this.stringAdapter.fromJson(reader)
                9 -> chargecode = this.stringAdapter.fromJson(reader)
                10 -> chargedescription = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"rate":5,"rateusd":0.7,"qty":3,"amount":15,"amountusd":2.1} builds a Surcharge
        // with those five numbers and six null strings. Dropping "qty" from it makes this call
        // throw missingProperty.
        return Surcharge(rate ?: throw Util.missingProperty("rate", "rate", reader),
                rateusd ?: throw Util.missingProperty("rateusd", "rateusd", reader),
                qty ?: throw Util.missingProperty("qty", "qty", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                amountusd ?: throw Util.missingProperty("amountusd", "amountusd", reader),
                currency, ratebasis, ratetype, ratetypecode, chargecode, chargedescription)
    }

    override fun toJson(writer: JsonWriter, value: Surcharge?) {
        // A null Surcharge is rejected rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rate")
        this.intAdapter.toJson(writer, value.rate)
        writer.name("rateusd")
        // Property and key names differ in case here: rateUsd is written under "rateusd".
        this.floatAdapter.toJson(writer, value.rateUsd)
        writer.name("qty")
        this.intAdapter.toJson(writer, value.qty)
        writer.name("amount")
        this.intAdapter.toJson(writer, value.amount)
        writer.name("amountusd")
        this.floatAdapter.toJson(writer, value.amountUsd)
        writer.name("currency")
        this.stringAdapter.toJson(writer, value.currency)
        writer.name("ratebasis")
        this.stringAdapter.toJson(writer, value.rateBasis)
        writer.name("ratetype")
        this.stringAdapter.toJson(writer, value.rateType)
        writer.name("ratetypecode")
        this.stringAdapter.toJson(writer, value.rateTypeCode)
        writer.name("chargecode")
        this.stringAdapter.toJson(writer, value.chargeCode)
        writer.name("chargedescription")
        this.stringAdapter.toJson(writer, value.chargeDescription)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OCRResp.Surcharge)"
    }
}
