/*
 * Converts LoginResp to and from JSON through Moshi, resolving one child adapter per property when
 * the adapter is constructed. fromJson reads one object, stores each of the four known keys in a
 * nullable local, and then checks every local before calling the constructor. Any property that is
 * absent or an explicit null stops parsing with an error, so a LoginResp is built only when all
 * four are present. toJson writes the four keys in options order.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier", "RedundantIf", "RemoveRedundantQualifierName", "ClassName", "UNCHECKED_CAST")
class LoginRespJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResp>() {
    val options: JsonReader.Options = JsonReader.Options.of("userInfo", "expire", "hasEdit", "token")
    val userInfoAdapter: JsonAdapter<UserResp> = moshi.adapter(UserResp::class.java, emptySet(), "userInfo")

    /**
     * expire and hasEdit use the primitive long and boolean types, which match the non-null Long
     * and Boolean properties.
     */
    val expireAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expire")
    val hasEditAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasEdit")
    val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): LoginResp {
        var userInfo: UserResp? = null
        var expire: Long? = null
        var hasEdit: Boolean? = null
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for any of these four keys fails here, before the rest of the
                // object is read.
                0 -> userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo", "userInfo", reader)
                1 -> expire = expireAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expire", "expire", reader)
                2 -> hasEdit = hasEditAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasEdit", "hasEdit", reader)
                3 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
            }
        }

        reader.endObject()
        // When several keys are absent, the error names the first missing one in argument order,
        // starting with userInfo.
        return LoginResp(
                userInfo = userInfo ?: throw Util.missingProperty("userInfo", "userInfo", reader),
                expire = expire ?: throw Util.missingProperty("expire", "expire", reader),
                hasEdit = hasEdit ?: throw Util.missingProperty("hasEdit", "hasEdit", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    /**
     * A null LoginResp throws. Otherwise all four keys are written without null checks, because
     * the property types are non-null.
     */
    override fun toJson(writer: JsonWriter, value: LoginResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userInfo")
        userInfoAdapter.toJson(writer, value.userInfo)
        writer.name("expire")
        expireAdapter.toJson(writer, value.expire)
        writer.name("hasEdit")
        hasEditAdapter.toJson(writer, value.hasEdit)
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginResp)"
    }
}
