package com.brarimex.glance.app.http

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class NullSafeAdapter {
    @ToJson
    fun toJson(string: String?): String? {
        // Passes null through unchanged, so writing does not turn null into an empty string.
        return string
    }

    // Reads a JSON null string as an empty string.
    @FromJson
    fun fromJson(string: String?): String {
        return string ?: ""
    }
}
