package app.inject

import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Singleton

// Wrapper for the Moshi instance
@Singleton
class MoshiHolder @Inject constructor(
    val moshi: Moshi
)
