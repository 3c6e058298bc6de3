/*
 * Converts JSON objects to and from UserResp by hand-written name matching instead of reflection
 * over fields. fromJson reads each known name into a local, records in a bitmask which defaulted
 * parameters were seen, then calls UserResp's defaults-aware constructor so absent fields get
 * their Kotlin defaults. toJson writes all twelve properties in a fixed order. Two string adapters
 * are shared across fields: one for values that may not be null, one for optional ones.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRespJsonAdapter(moshi: Moshi) : JsonAdapter<UserResp>() {
    /**
     * selectName returns the position of a name in this list, so the order here must match the
     * branch numbers in fromJson; unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userName", "nickName",
        "userAvatar", "companyName", "companyCode", "mobile", "email", "wechatOpenId", "jobTitle",
        "state", "regType")

    /**
     * Used for id, companyCode and regType; a null it returns is turned into an unexpectedNull
     * error by the caller.
     */
    private val userIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Shared by every optional string field; its null results are stored unchanged.
     */
    private val userNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "userName")

    /**
     * Reads the primitive int state; a JSON null here is rejected in fromJson.
     */
    private val stateAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "state")

    /**
     * Caches the reflective constructor after the first fromJson call; volatile so other threads
     * see the stored reference, and two racing first calls simply both look it up.
     */
    @Volatile
    private var constructorRef: Constructor<UserResp>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserResp)"

    override fun fromJson(reader: JsonReader): UserResp {
        var userId: String? = null
        var userName: String? = null
        var nickName: String? = null
        var userAvatar: String? = null
        var companyName: String? = null
        var companyCode: String? = null
        var mobile: String? = null
        var email: String? = null
        var wechatOpenId: String? = null
        var jobTitle: String? = null
        var state: Int? = null
        var regType: String? = null
        // All bits start set; reading a defaulted field clears the bit at its parameter position.
        // For example, JSON holding only id, state and email clears only bit 7, so email is kept
        // and companyCode becomes "DEFAULT". Bits 0, 8 and 10 (id, wechatOpenId, state) are never
        // cleared because those parameters have no default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped to leave the reader at the next
                    // name.
                    reader.skipValue()
                }

                // A JSON null for id is an error here; an absent id is caught later when the
                // object is built.
                0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> {
                    userName = userNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    nickName = userNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    userAvatar = userNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    companyName = userNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    // An explicit null for companyCode is an error, not a fallback to "DEFAULT";
                    // the fallback only applies when the name is absent.
                    companyCode = userIdAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyCode", "companyCode", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    mobile = userNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    email = userNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                // No mask bit is cleared because this parameter has no default; if absent, null is
                // passed straight through.
                8 -> wechatOpenId = userNameAdapter.fromJson(reader)

                9 -> {
                    jobTitle = userNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)

                11 -> {
                    regType = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regType",
                            "regType", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST") run {
            // Looks up the constructor taking the twelve properties plus an int mask and a marker;
            // adding or reordering UserResp properties requires matching changes here, in options
            // and in the mask bits.
            val localConstructor: Constructor<UserResp> = this.constructorRef ?:
                    UserResp::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Parameters whose mask bit is still set get their Kotlin default even though null is
            // passed; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                userId ?: throw Util.missingProperty("id", "id", reader),
                userName, // @DefaultValue String? = null
                nickName, // @DefaultValue String? = null
                userAvatar, // @DefaultValue String? = null
                companyName, // @DefaultValue String? = null
                companyCode, // @DefaultValue String = "DEFAULT"
                mobile, // @DefaultValue String? = null
                email, // @DefaultValue String? = null
                wechatOpenId,
                jobTitle, // @DefaultValue String? = null
                state ?: throw Util.missingProperty("state", "state", reader),
                regType, // @DefaultValue String = "PHONE"
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserResp?) {
        // Null values are rejected rather than written; callers needing null must use the nullSafe
        // wrapper.
        if (value == null) {
            throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, nulls included; whether a null field actually appears in the
        // output is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        userIdAdapter.toJson(writer, value.id)
        writer.name("userName")
        userNameAdapter.toJson(writer, value.userName)
        writer.name("nickName")
        userNameAdapter.toJson(writer, value.nickName)
        writer.name("userAvatar")
        userNameAdapter.toJson(writer, value.userAvatar)
        writer.name("companyName")
        userNameAdapter.toJson(writer, value.companyName)
        writer.name("companyCode")
        userIdAdapter.toJson(writer, value.companyCode)
        writer.name("mobile")
        userNameAdapter.toJson(writer, value.mobile)
        writer.name("email")
        userNameAdapter.toJson(writer, value.email)
        writer.name("wechatOpenId")
        userNameAdapter.toJson(writer, value.wechatOpenId)
        writer.name("jobTitle")
        userNameAdapter.toJson(writer, value.jobTitle)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("regType")
        userIdAdapter.toJson(writer, value.regType)
        writer.endObject()
    }
}
