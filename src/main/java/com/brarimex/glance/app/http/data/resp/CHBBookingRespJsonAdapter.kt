package com.brarimex.glance.app.http.data.resp

import f.h.a.a.l0.b
import f.j.a.d0
import f.j.a.g0
import f.j.a.u_2
import f.j.a.z_2
import java.util.Objects

/**
 * Reads and writes CHBBookingResp. Only "id" is required; every other field may be absent or null
 * and then stays null.
 */
class CHBBookingRespJsonAdapter(
    moshi: g0
) : u_2<CHBBookingResp>() {

    /**
     * The branches below match names by their position in this list (0 = "id" through 8 =
     * "bookingSales"), so the list and the branches must change together.
     */
    val options: z_2.a = z_2.a.a(
        "id", "uniqueId", "snapshootId", "costValidityDate", "baseSumPriceMap",
        "sumCurrencyCost", "costListMap", "currency", "bookingSales"
    )

    val idAdapter: u_2<String> = moshi.d(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * This one String? adapter serves uniqueId, snapshootId, costValidityDate and currency.
     */
    val stringAdapter: u_2<String?> = moshi.d(
        String::class.java,
        emptySet(), "uniqueId"
    )

    val costAdapter: u_2<CostResp?> = moshi.d(CostResp::class.java, emptySet(), "baseSumPriceMap")

    val mapAdapter: u_2<Map<String, String>?> = moshi.d(
        b.h0(
            Map::class.java,
            String::class.java, String::class.java
        ), emptySet(), "sumCurrencyCost"
    )

    /**
     * Built as Map<String, List<CostResp>>, so each map value must be a list of CostResp objects.
     */
    val costListMapAdapter: u_2<Map<String, List<CostResp>>?> = moshi.d(
        b.h0(
            Map::class.java, String::class.java,
            b.h0(List::class.java, CostResp::class.java)
        ), emptySet(), "costListMap"
    )

    val bookingSalesAdapter: u_2<BookingSalesResp?> = moshi.d(
        BookingSalesResp::class.java,
        emptySet(), "bookingSales"
    )

    override fun a(reader: z_2): CHBBookingResp? {
        var id: String? = null
        var uniqueId: String? = null
        var snapshootId: String? = null
        var costValidityDate: String? = null
        var baseSumPriceMap: CostResp? = null
        var sumCurrencyCost: Map<String, String>? = null
        var costListMap: Map<String, List<CostResp>>? = null
        var currency: String? = null
        var bookingSales: BookingSalesResp? = null

        reader.b()
        while (reader.j()) {
            when (reader.X(options)) {
                -1 -> {
                    // A name that is not in options comes back as -1 and sets no local.
                    reader.Z()
                    reader.a0()
                }
                // A null "id" throws here at once. A missing "id" throws only when the result is
                // built below.
                0 -> id = idAdapter.a(reader) ?: throw f.j.a.j0.b.n("id", "id", reader)
                1 -> uniqueId = stringAdapter.a(reader)
                2 -> snapshootId = stringAdapter.a(reader)
                3 -> costValidityDate = stringAdapter.a(reader)
                4 -> baseSumPriceMap = costAdapter.a(reader)
                5 -> sumCurrencyCost = mapAdapter.a(reader)
                6 -> costListMap = costListMapAdapter.a(reader)
                7 -> currency = stringAdapter.a(reader)
                8 -> bookingSales = bookingSalesAdapter.a(reader)
            }
        }

        reader.h()

        return CHBBookingResp(
            id = id ?: throw f.j.a.j0.b.g("id", "id", reader),
            uniqueId = uniqueId,
            snapshootId = snapshootId,
            costValidityDate = costValidityDate,
            baseSumPriceMap = baseSumPriceMap,
            sumCurrencyCost = sumCurrencyCost,
            costListMap = costListMap,
            currency = currency,
            bookingSales = bookingSales
        )
    }

    override fun d(writer: d0, value: CHBBookingResp?) {
        // A null value throws NullPointerException before anything is written.
        val nonNullValue = Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.k("id")
        idAdapter.d(writer, nonNullValue.id)
        writer.k("uniqueId")
        stringAdapter.d(writer, nonNullValue.uniqueId)
        writer.k("snapshootId")
        stringAdapter.d(writer, nonNullValue.snapshootId)
        writer.k("costValidityDate")
        stringAdapter.d(writer, nonNullValue.costValidityDate)
        writer.k("baseSumPriceMap")
        costAdapter.d(writer, nonNullValue.baseSumPriceMap)
        writer.k("sumCurrencyCost")
        mapAdapter.d(writer, nonNullValue.sumCurrencyCost)
        writer.k("costListMap")
        costListMapAdapter.d(writer, nonNullValue.costListMap)
        writer.k("currency")
        stringAdapter.d(writer, nonNullValue.currency)
        writer.k("bookingSales")
        bookingSalesAdapter.d(writer, nonNullValue.bookingSales)
        writer.i()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CHBBookingResp)"
    }
}
