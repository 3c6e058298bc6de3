/*
 * Converts TruckQuoteResp to and from JSON, handing each field's value to a Moshi adapter for its
 * type. fromJson reads the keys in any order into nullable locals. It rejects an explicit null for
 * a required field as soon as that key arrives, but reports missing required keys only after the
 * object closes, and then calls the constructor once. toJson writes all fifteen keys in a fixed
 * order under the same JSON names fromJson accepts, so snapshotId and contact round-trip as
 * snapshootId and customerServiceContact.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TruckQuoteRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TruckQuoteResp>() {

    /**
     * selectName returns a key's position in this list, and the when in fromJson relies on that:
     * vat sits at 7, so a vat key takes branch 7, and reordering the list without the branches
     * would route values to the wrong fields.
     */
    private val options = JsonReader.Options.of("chbData", "serviceType", "unit", "totalPrice", "service",
        "basicPrice", "validityDate", "vat", "available", "productGUID", "snapshootId", "uniqueId",
        "surchargeResultList", "customerServiceContact", "customerServiceEmail")

    private val chbDataAdapter: JsonAdapter<TruckCHBResp?> = moshi.adapter(TruckCHBResp::class.java,
        emptySet(), "chbData")

    private val serviceTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "serviceType")

    /**
     * Each adapter serves every field of its type: this one, requested under the name unit, also
     * handles service, validityDate and vat, floatAdapter serves both prices, and
     * optionalStringAdapter serves the five optional strings.
     */
    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "unit")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        emptySet(), "totalPrice")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "available")

    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "productGUID")

    /**
     * A List needs a parameterized type so that Moshi builds an adapter converting each element
     * with the TruckSurchargeResp adapter.
     */
    private val surchargeResultListAdapter: JsonAdapter<List<TruckSurchargeResp>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TruckSurchargeResp::class.java), emptySet(), "surchargeResultList")

    override fun toString(): String = "GeneratedJsonAdapter(TruckQuoteResp)"

    /**
     * Expects the reader to be at the start of an object, since beginObject fails on anything
     * else; endObject consumes the closing brace before the constructor runs.
     */
    override fun fromJson(reader: JsonReader): TruckQuoteResp? {
        var chbData: TruckCHBResp? = null
        var serviceType: Int? = null
        var unit: String? = null
        var totalPrice: Float? = null
        var service: String? = null
        var basicPrice: Float? = null
        var validityDate: String? = null
        var vat: String? = null
        var available: Boolean? = null
        var productGUID: String? = null
        var snapshootId: String? = null
        var uniqueId: String? = null
        var surchargeResultList: List<TruckSurchargeResp>? = null
        var customerServiceContact: String? = null
        var customerServiceEmail: String? = null
        // Locals start as null so that, after the loop, null means the key never appeared; a
        // repeated key simply overwrites the earlier value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chbData = chbDataAdapter.fromJson(reader)
                }
                // For a required field, an explicit JSON null stops the parse at once with a
                // JsonDataException naming the field, even if the same key appears again later.
                1 -> {
                    serviceType = serviceTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)

                }
                2 -> {
                    unit = requiredStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unit", "unit", reader)

                }
                3 -> {
                    totalPrice = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPrice", "totalPrice", reader)

                }
                4 -> {
                    service = requiredStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("service", "service", reader)

                }
                5 -> {
                    basicPrice = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("basicPrice", "basicPrice", reader)

                }
                6 -> {
                    validityDate = requiredStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("validityDate", "validityDate", reader)

                }
                7 -> {
                    vat = requiredStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vat", "vat", reader)

                }
                8 -> {
                    available = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("available", "available", reader)

                }
                // Optional fields treat an explicit null and an absent key alike: both leave the
                // property null.
                9 -> {
                    productGUID = optionalStringAdapter.fromJson(reader)
                }
                10 -> {
                    snapshootId = optionalStringAdapter.fromJson(reader)
                }
                11 -> {
                    uniqueId = optionalStringAdapter.fromJson(reader)
                }
                12 -> {
                    surchargeResultList = surchargeResultListAdapter.fromJson(reader)
                }
                13 -> {
                    customerServiceContact = optionalStringAdapter.fromJson(reader)
                }
                14 -> {
                    customerServiceEmail = optionalStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys not listed in options return -1, and both the name and the whole value,
                    // nested content included, are skipped so the loop stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared fail here through Util.missingProperty, and the checks
        // run in argument order: with both unit and vat missing, the error names unit.
        return TruckQuoteResp(
            chbData = chbData,
            serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
            service = service ?: throw Util.missingProperty("service", "service", reader),
            basicPrice = basicPrice ?: throw Util.missingProperty("basicPrice", "basicPrice", reader),
            validityDate = validityDate ?: throw Util.missingProperty("validityDate", "validityDate", reader),
            vat = vat ?: throw Util.missingProperty("vat", "vat", reader),
            available = available ?: throw Util.missingProperty("available", "available", reader),
            productGUID = productGUID,
            snapshotId = snapshootId,
            uniqueId = uniqueId,
            surchargeResultList = surchargeResultList,
            contact = customerServiceContact,
            email = customerServiceEmail,
        )
    }

    /**
     * A null value throws, so a caller that needs to write null must wrap this adapter in
     * nullSafe(). Null optional properties are still passed to their adapters, so whether their
     * keys appear depends on the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value_: TruckQuoteResp?) {
        val value = value_
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chbData")
        chbDataAdapter.toJson(writer, value.chbData)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value.serviceType)
        writer.name("unit")
        requiredStringAdapter.toJson(writer, value.unit)
        writer.name("totalPrice")
        floatAdapter.toJson(writer, value.totalPrice)
        writer.name("service")
        requiredStringAdapter.toJson(writer, value.service)
        writer.name("basicPrice")
        floatAdapter.toJson(writer, value.basicPrice)
        writer.name("validityDate")
        requiredStringAdapter.toJson(writer, value.validityDate)
        writer.name("vat")
        requiredStringAdapter.toJson(writer, value.vat)
        writer.name("available")
        booleanAdapter.toJson(writer, value.available)
        writer.name("productGUID")
        optionalStringAdapter.toJson(writer, value.productGUID)
        writer.name("snapshootId")
        optionalStringAdapter.toJson(writer, value.snapshotId)
        writer.name("uniqueId")
        optionalStringAdapter.toJson(writer, value.uniqueId)
        writer.name("surchargeResultList")
        surchargeResultListAdapter.toJson(writer, value.surchargeResultList)
        writer.name("customerServiceContact")
        optionalStringAdapter.toJson(writer, value.contact)
        writer.name("customerServiceEmail")
        optionalStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
