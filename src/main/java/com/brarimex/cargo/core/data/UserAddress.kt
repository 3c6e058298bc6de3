/*
 * Holds a user address, mostly optional fields, under Gson's JSON keys, and makes it passable as a
 * Parcelable or a Serializable. Nullable strings go straight into the parcel because null strings
 * round-trip. The nullable Double coordinates each get an Int presence flag first.
 * createFromParcel reads fields in exactly the order writeToParcel writes them, and only id must
 * be non-null.
 */
package com.brarimex.cargo.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserAddress(

    @SerializedName("id")
    val id: String,

    @SerializedName("companyName")
    val companyName: String?,

    @SerializedName("contacts")
    val contacts: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("latitude")
    val latitude: Double?,

    @SerializedName("longitude")
    val longitude: Double?,

    @SerializedName("areaLocationId")
    val areaLocationId: String?,

    @SerializedName("addressArea")
    val addressArea: String?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("addressRemark")
    val addressRemark: String?,

    @SerializedName("citycode")
    val citycode: String?,

    @SerializedName("adcode")
    val adcode: String?

) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(companyName)
        writeString(contacts)
        writeString(phone)
        // Parcel has no nullable double, so a flag of 1 is written before the value, and a flag of
        // 0 is written with no value after it. For example, a null latitude and a longitude of
        // 116.4 write 0, then 1, then 116.4.
        if (latitude != null) {
            writeInt(1)
            writeDouble(latitude)
        } else {
            writeInt(0)
        }
        if (longitude != null) {
            writeInt(1)
            writeDouble(longitude)
        } else {
            writeInt(0)
        }
        writeString(areaLocationId)
        writeString(addressArea)
        writeString(address)
        writeString(addressRemark)
        writeString(citycode)
        writeString(adcode)
    }

    companion object CREATOR : Parcelable.Creator<UserAddress> {

        override fun createFromParcel(parcel: Parcel): UserAddress {
            // Each coordinate read takes the Int flag first and reads a double only when that flag
            // is nonzero, which matches the writer. A null id throws NullPointerException through
            // !!.
            return UserAddress(
                id = parcel.readString()!!,
                companyName = parcel.readString(),
                contacts = parcel.readString(),
                phone = parcel.readString(),
                latitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
                longitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
                areaLocationId = parcel.readString(),
                addressArea = parcel.readString(),
                address = parcel.readString(),
                addressRemark = parcel.readString(),
                citycode = parcel.readString(),
                adcode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserAddress?> {
            return arrayOfNulls(size)
        }
    }
}
