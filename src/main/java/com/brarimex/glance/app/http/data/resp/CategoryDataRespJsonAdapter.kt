package com.brarimex.glance.app.http.data.resp

import f.j.a.d0
import f.j.a.g0
import f.j.a.j0.b
import f.j.a.u_2
import f.j.a.z_2
import java.util.Objects

class CategoryDataRespJsonAdapter(
    moshi: g0
) : u_2<CategoryDataResp>() {

    /**
     * Branch index below is the position in this list: 0 = "categoryName", 1 = "categoryID".
     */
    val options: z_2.a = z_2.a.a("categoryName", "categoryID")
    val categoryNameAdapter: u_2<String?> = moshi.d(
        String::class.java,
        emptySet(), "categoryName"
    )
    /**
     * Typed String? so the read can test for null itself; a null categoryID throws.
     */
    val categoryIDAdapter: u_2<String?> = moshi.d(
        String::class.java,
        emptySet(), "categoryID"
    )

    override fun a(reader: z_2): CategoryDataResp? {
        var categoryName: String? = null
        var categoryID: String? = null
        reader.b()
        while (reader.j()) {
            when (reader.X(options)) {
                -1 -> {
                    // Unknown names come back as -1 and are ignored.
                    reader.Z()
                    reader.a0()
                }
                0 -> categoryName = this.categoryNameAdapter.a(reader)
                1 -> categoryID = this.categoryIDAdapter.a(reader) ?: throw b.n(
                    "categoryID", "categoryID", reader
                )
            }
        }
        reader.h()
        // Throws if "categoryID" never appeared in the object.
        return CategoryDataResp(categoryName, categoryID
            ?: throw b.g("categoryID", "categoryID", reader))
    }

    override fun d(writer: d0, categoryDataResp: CategoryDataResp?) {
        // A null value throws NullPointerException and nothing is written.
        val categoryDataResp2 = Objects.requireNonNull(categoryDataResp, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.k("categoryName")
        this.categoryNameAdapter.d(writer, categoryDataResp2.categoryName)
        writer.k("categoryID")
        this.categoryIDAdapter.d(writer, categoryDataResp2.categoryID)
        writer.i()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(CategoryDataResp)"
    }
}
