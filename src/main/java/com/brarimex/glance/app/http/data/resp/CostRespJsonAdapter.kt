/*
 * Reads and writes CostResp as a JSON object with the keys name, amount, costUnit and currency
 * through Moshi. Only two string adapters are requested: amountAdapter for the required amount,
 * and nameAdapter, which serves the three nullable properties in both directions. fromJson gathers
 * values in locals, skips unknown keys and builds the object after endObject; toJson rejects a
 * null value and writes the four keys in order.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.util.Objects

class CostRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CostResp>() {

    val options: JsonReader.Options = JsonReader.Options.of("name", "amount", "costUnit", "currency")
    /**
     * Shared by name, costUnit and currency, so any change to this adapter affects all three
     * properties.
     */
    val nameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )
    val amountAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "amount"
    )

    override fun fromJson(reader: JsonReader): CostResp? {
        var name: String? = null
        var amount: String? = null
        var costUnit: String? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = this.nameAdapter.fromJson(reader)
                // amount must be a non-null string: {"amount": null} fails here, and an object
                // without an amount key fails after the loop as a missing property.
                1 -> amount = this.amountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> costUnit = this.nameAdapter.fromJson(reader)
                3 -> currency = this.nameAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Constructor arguments are positional, so their order must stay name, amount, costUnit,
        // currency to match CostResp.
        return CostResp(name, amount
            ?: throw Util.missingProperty("amount", "amount", reader), costUnit, currency)
    }

    override fun toJson(writer: JsonWriter, costResp: CostResp?) {
        val costResp2 = Objects.requireNonNull<CostResp>(costResp, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        this.nameAdapter.toJson(writer, costResp2.name)
        writer.name("amount")
        this.amountAdapter.toJson(writer, costResp2.amount)
        writer.name("costUnit")
        this.nameAdapter.toJson(writer, costResp2.costUnit)
        writer.name("currency")
        this.nameAdapter.toJson(writer, costResp2.currency)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(CostResp)"
    }
}
