/*
 * Reads and writes DataResult<T> with Moshi, using an adapter for the single type argument for
 * data and String adapters for the two string fields. fromJson matches field names by index and
 * records in a bitmask which fields were present. It then calls DataResult's synthetic defaults
 * constructor by reflection, so absent fields take their declared defaults. The reflected
 * constructor is looked up once and cached in a volatile field.
 */
package com.brarimex.cargo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class DataResultJsonAdapter<T>(
    moshi: Moshi, types: Array<Type>
) : JsonAdapter<DataResult<T>>() {
    init {
        // DataResult has one type parameter, so exactly one Type must be supplied to resolve the
        // data adapter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The order of these names sets the indexes 0, 1 and 2 that selectName returns below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "code", "msg")
    private val nullableTAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msg")

    @Volatile
    private var constructRef: Constructor<DataResult<T>>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DataResult)"

    override fun fromJson(reader: JsonReader): DataResult<T> {
        reader.beginObject()

        var data: T? = null
        var code: String? = null
        var msg: String? = null
        // Each cleared bit marks a constructor parameter that was read from the JSON
        var mask0 = -1

        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableTAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                    // An explicit null code is rejected, since the property is non-null.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                2 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<DataResult<T>>? = this.constructRef

        // Example: {"data":5,"msg":"x"} clears bits 0 and 2, leaving mask0 at -6; bit 1 is still
        // set, so the constructor fills code with "SYSTEM_SUCCESS".
        val result: DataResult<T> = if (localConstructor == null) {
            // The signature is the erased T as Any, the two strings, the int mask and the marker,
            // which is passed as null.
            @Suppress("UNCHECKED_CAST")
            val newInstance = (DataResult::class.java.getDeclaredConstructor(
                Any::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<DataResult<T>>).also {
                this.constructRef = it
            }

            newInstance.newInstance(data, code, msg, mask0, null)
        } else {
            localConstructor.newInstance(data, code, msg, mask0, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: DataResult<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // All three names are written; whether null data or msg entries appear depends on the
        // writer's serializeNulls setting.
        writer.name("data")
        this.nullableTAdapter.toJson(writer, value.data)

        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)

        writer.name("msg")
        this.nullableStringAdapter.toJson(writer, value.msg)

        writer.endObject()
    }
}
