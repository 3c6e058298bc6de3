/*
 * Holds a uid plus an optional token and profile strings as a Parcelable. All six strings are
 * written in declaration order and read back in that same order.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class PlatformUser(
    val uid: String,
    val token: String?,
    val nickname: String?,
    val headimgurl: String?,
    val sex: String?,
    val language: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(token)
        parcel.writeString(nickname)
        parcel.writeString(headimgurl)
        parcel.writeString(sex)
        parcel.writeString(language)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlatformUser> {
        override fun createFromParcel(parcel: Parcel): PlatformUser {
            // Only uid is forced non-null with !!; the other five keep any null the parcel holds,
            // matching their nullable types.
            return PlatformUser(
                parcel.readString()!!, parcel.readString(), parcel.readString(),parcel.readString(),
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlatformUser?> {
            return arrayOfNulls(size)
        }
    }
}
