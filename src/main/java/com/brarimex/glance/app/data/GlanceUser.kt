/*
 * Describes a user account as a Parcelable and builds an avatar URL tagged with a stored number.
 * All twelve fields are written in declaration order, and the CREATOR reads them back in that
 * order. Nullable strings pass through as null, while id, companyCode and regType are asserted
 * non-null with !!.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable
import com.brarimex.glance.app.GlanceApp

data class GlanceUser(
        var id: String,
        var userName: String?,
        var nickName: String?,
        var userAvatar: String?,
        var companyName: String?,
        var companyCode: String,
        var mobile: String?,
        var email: String?,
        var wechatOpenId: String?,
        var jobTitle: String?,
        val state: Int,
        val regType: String
) : Parcelable {
    /**
     * Appends the long that getLong returns for "ut" from GlanceApp.appConfigPrefs, with default
     * 0, as a query parameter. An avatar of "a.png" with ut 42 gives "a.png?ut=42", and a null
     * avatar returns null.
     */
    fun getUserAvatarUrl(): String? {
        if (userAvatar != null) {
            return userAvatar + "?ut=" + GlanceApp.appConfigPrefs.getLong("ut", 0);
        } else {
            return userAvatar;
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id);
        parcel.writeString(userName)
        parcel.writeString(nickName)
        parcel.writeString(userAvatar)
        parcel.writeString(companyName)
        parcel.writeString(companyCode)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(wechatOpenId)
        parcel.writeString(jobTitle)
        parcel.writeInt(state)
        parcel.writeString(regType)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR: Parcelable.Creator<GlanceUser> {
        override fun createFromParcel(source: Parcel): GlanceUser {
            // Kotlin evaluates arguments left to right, so each read lands on the parameter
            // written at the same position.
            return GlanceUser(source.readString()!!,source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString()!!,
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readInt(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<GlanceUser?> {
            return arrayOfNulls(size);
        }
    }
}
