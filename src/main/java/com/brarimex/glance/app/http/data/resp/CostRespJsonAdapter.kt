package com.brarimex.glance.app.http.data.resp

import f.j.a.d0
import f.j.a.g0
import f.j.a.j0.b
import f.j.a.u_2
import f.j.a.z_2
import java.util.Objects

class CostRespJsonAdapter(
    moshi: g0
) : u_2<CostResp>() {

    /**
     * Branch index below is the position here: 0 "name", 1 "amount", 2 "costUnit", 3 "currency".
     */
    val options: z_2.a = z_2.a.a("name", "amount", "costUnit", "currency")
    /**
     * Shared by name, costUnit and currency, which are all nullable Strings.
     */
    val nameAdapter: u_2<String?> = moshi.d(
        String::class.java,
        emptySet(), "name"
    )
    /**
     * Typed String? so a null "amount" reaches the check below and throws instead of being stored.
     */
    val amountAdapter: u_2<String?> = moshi.d(
        String::class.java,
        emptySet(), "amount"
    )

    override fun a(reader: z_2): CostResp? {
        var name: String? = null
        var amount: String? = null
        var costUnit: String? = null
        var currency: String? = null
        reader.b()
        while (reader.j()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.Z()
                    reader.a0()
                }
                0 -> name = this.nameAdapter.a(reader)
                1 -> amount = this.amountAdapter.a(reader)
                    ?: throw b.n("amount", "amount", reader)
                2 -> costUnit = this.nameAdapter.a(reader)
                3 -> currency = this.nameAdapter.a(reader)
            }
        }
        reader.h()
        // amount is the only required field; an object without "amount" throws here.
        return CostResp(name, amount
            ?: throw b.g("amount", "amount", reader), costUnit, currency)
    }

    override fun d(writer: d0, costResp: CostResp?) {
        // A null value throws NullPointerException before any output.
        val costResp2 = Objects.requireNonNull(costResp, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.k("name")
        this.nameAdapter.d(writer, costResp2.name)
        writer.k("amount")
        this.amountAdapter.d(writer, costResp2.amount)
        writer.k("costUnit")
        this.nameAdapter.d(writer, costResp2.costUnit)
        writer.k("currency")
        this.nameAdapter.d(writer, costResp2.currency)
        writer.i()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(CostResp)"
    }
}
