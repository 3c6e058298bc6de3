/*
 * Converts between JSON objects and TruckCHBResp values for Moshi, matching each key to its
 * position in a fixed name table and writing fields back in that same order. The constructor
 * resolves one delegate adapter per value type once, and fromJson and toJson reuse those delegates
 * for every field of that type. fromJson holds each field in a nullable local, and a repeated key
 * overwrites the earlier value. It checks required fields only after the closing brace, so key
 * order in the input does not matter. The first nine names are required; the last six may be
 * absent or null.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class TruckCHBRespJsonAdapter(moshi: Moshi) : JsonAdapter<TruckCHBResp>() {
    /**
     * selectName returns the matched name's index in this list, so each numbered when branch below
     * must match its position here; for example "vat" is index 7 and lands in branch 7. Adding or
     * reordering a name means renumbering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("children", "serviceType", "unit", "totalPrice",
        "service", "basicPrice", "validityDate", "vat", "available",
        "productGUID", "surchargeResultList", "snapshootId", "uniqueId",
        "customerServiceContact", "customerServiceEmail")

    /**
     * Types.newParameterizedType builds the List<TruckCHBChildResp> type, so Moshi supplies an
     * adapter that decodes each array element as TruckCHBChildResp.
     */
    private val childrenAdapter: JsonAdapter<List<TruckCHBChildResp>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TruckCHBChildResp::class.java), emptySet(), "children")

    /**
     * javaPrimitiveType is non-null for Int, Float and Boolean, so this !! and the two like it
     * below cannot throw; these delegates work on the primitive types.
     */
    private val serviceTypeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "serviceType")

    /**
     * This String delegate also reads and writes service, validityDate and vat, since all four are
     * required strings.
     */
    private val unitAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "unit")

    /**
     * Also used for basicPrice, the other Float field.
     */
    private val totalPriceAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "totalPrice")

    private val availableAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "available")

    /**
     * Reused for all five optional string fields: productGUID, snapshootId, uniqueId,
     * customerServiceContact and customerServiceEmail.
     */
    private val productGUIDAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productGUID")

    private val surchargeResultListAdapter: JsonAdapter<List<TruckSurchargeResp>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TruckSurchargeResp::class.java), emptySet(), "surchargeResultList")

    override fun fromJson(reader: JsonReader): TruckCHBResp {
        reader.beginObject()
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        var children: List<TruckCHBChildResp>? = null
        var serviceType: Int? = null
        var unit: String? = null
        var totalPrice: Float? = null
        var service: String? = null
        var basicPrice: Float? = null
        var validityDate: String? = null
        var vat: String? = null
        var available: Boolean? = null
        var productGUID: String? = null
        var surchargeResultList: List<TruckSurchargeResp>? = null
        var snapshootId: String? = null
        var uniqueId: String? = null
        var customerServiceContact: String? = null
        var customerServiceEmail: String? = null

        // Keys are handled in whatever order the input gives them.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    children = childrenAdapter.fromJson(reader)
                    // A required field that is present but decodes to null fails at once with an
                    // exception naming the Kotlin property and the JSON key.
                    if (children == null) {
                        throw Util.unexpectedNull("children", "children", reader)
                    }
                }
                1 -> {
                    serviceType = serviceTypeAdapter.fromJson(reader)
                    if (serviceType == null) {
                        throw Util.unexpectedNull("serviceType", "serviceType", reader)
                    }
                }
                2 -> {
                    unit = unitAdapter.fromJson(reader)
                    if (unit == null) {
                        throw Util.unexpectedNull("unit", "unit", reader)
                    }
                }
                3 -> {
                    totalPrice = totalPriceAdapter.fromJson(reader)
                    if (totalPrice == null) {
                        throw Util.unexpectedNull("totalPrice", "totalPrice", reader)
                    }
                }
                4 -> {
                    service = unitAdapter.fromJson(reader)
                    if (service == null) {
                        throw Util.unexpectedNull("service", "service", reader)
                    }
                }
                5 -> {
                    basicPrice = totalPriceAdapter.fromJson(reader)
                    if (basicPrice == null) {
                        throw Util.unexpectedNull("basicPrice", "basicPrice", reader)
                    }
                }
                6 -> {
                    validityDate = unitAdapter.fromJson(reader)
                    if (validityDate == null) {
                        throw Util.unexpectedNull("validityDate", "validityDate", reader)
                    }
                }
                7 -> {
                    vat = unitAdapter.fromJson(reader)
                    if (vat == null) {
                        throw Util.unexpectedNull("vat", "vat", reader)
                    }
                }
                8 -> {
                    available = availableAdapter.fromJson(reader)
                    if (available == null) {
                        throw Util.unexpectedNull("available", "available", reader)
                    }
                }
                // Indices 9 to 14 are optional: whatever the delegate returns, null included, is
                // stored as is, with no check here or after the loop.
                9 -> {
                    productGUID = productGUIDAdapter.fromJson(reader)
                }
                10 -> {
                    surchargeResultList = surchargeResultListAdapter.fromJson(reader)
                }
                11 -> {
                    snapshootId = productGUIDAdapter.fromJson(reader)
                }
                12 -> {
                    uniqueId = productGUIDAdapter.fromJson(reader)
                }
                13 -> {
                    customerServiceContact = productGUIDAdapter.fromJson(reader)
                }
                14 -> {
                    customerServiceEmail = productGUIDAdapter.fromJson(reader)
                }
            }
        }
        // The closing brace is consumed before validation, so the required-field checks below run
        // only after every key of the object has been seen.
        reader.endObject()

        // Reaching a check with null means the key was absent, since a present null already failed
        // in the loop; these raise missingProperty instead. For example, an object holding every
        // key except "vat" gets through the loop and fails at the vat check.
        if (children == null) {
            throw Util.missingProperty("children", "children", reader)
        }
        if (serviceType == null) {
            throw Util.missingProperty("serviceType", "serviceType", reader)
        }
        if (unit == null) {
            throw Util.missingProperty("unit", "unit", reader)
        }
        if (totalPrice == null) {
            throw Util.missingProperty("totalPrice", "totalPrice", reader)
        }
        if (service == null) {
            throw Util.missingProperty("service", "service", reader)
        }
        if (basicPrice == null) {
            throw Util.missingProperty("basicPrice", "basicPrice", reader)
        }
        if (validityDate == null) {
            throw Util.missingProperty("validityDate", "validityDate", reader)
        }
        if (vat == null) {
            throw Util.missingProperty("vat", "vat", reader)
        }
        if (available == null) {
            throw Util.missingProperty("available", "available", reader)
        }

        // After the nine checks the compiler smart-casts the required locals to non-null types,
        // which the constructor needs; the six optional ones are passed through as nullable.
        return TruckCHBResp(
            children = children,
            serviceType = serviceType,
            unit = unit,
            totalPrice = totalPrice,
            service = service,
            basicPrice = basicPrice,
            validityDate = validityDate,
            vat = vat,
            available = available,
            productGUID = productGUID,
            surchargeResultList = surchargeResultList,
            snapshootId = snapshootId,
            uniqueId = uniqueId,
            customerServiceContact = customerServiceContact,
            customerServiceEmail = customerServiceEmail)
    }

    /**
     * Writes all fifteen names in table order, including optional fields whose value is null; how
     * such a null comes out is left to the delegate and the writer.
     */
    override fun toJson(writer: JsonWriter, value: TruckCHBResp?) {
        // A null TruckCHBResp itself is rejected here; nullable values must go through a
        // nullSafe() wrapper around this adapter.
        val resp = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each name must be written directly before its value, or the writer's object structure
        // breaks.
        writer.name("children")
        childrenAdapter.toJson(writer, resp.children)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, resp.serviceType)
        writer.name("unit")
        unitAdapter.toJson(writer, resp.unit)
        writer.name("totalPrice")
        totalPriceAdapter.toJson(writer, resp.totalPrice)
        writer.name("service")
        unitAdapter.toJson(writer, resp.service)
        writer.name("basicPrice")
        totalPriceAdapter.toJson(writer, resp.basicPrice)
        writer.name("validityDate")
        unitAdapter.toJson(writer, resp.validityDate)
        writer.name("vat")
        unitAdapter.toJson(writer, resp.vat)
        writer.name("available")
        availableAdapter.toJson(writer, resp.available)
        writer.name("productGUID")
        productGUIDAdapter.toJson(writer, resp.productGUID)
        writer.name("surchargeResultList")
        surchargeResultListAdapter.toJson(writer, resp.surchargeResultList)
        writer.name("snapshootId")
        productGUIDAdapter.toJson(writer, resp.snapshootId)
        writer.name("uniqueId")
        productGUIDAdapter.toJson(writer, resp.uniqueId)
        writer.name("customerServiceContact")
        productGUIDAdapter.toJson(writer, resp.customerServiceContact)
        writer.name("customerServiceEmail")
        productGUIDAdapter.toJson(writer, resp.customerServiceEmail)
        writer.endObject()
    }

    /**
     * Label returned when this adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TruckCHBResp)"
    }
}
