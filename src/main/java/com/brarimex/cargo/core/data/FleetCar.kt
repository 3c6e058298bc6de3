/*
 * Describes a fleet vehicle parsed by Gson and moves it through a Parcel. The layout is four
 * strings, then size as an int, then height, width, carLoad and weight as floats, then axis and
 * cartype as ints. createFromParcel reads these back positionally, so both methods must change
 * together.
 */
package com.brarimex.cargo.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 运力车辆
data class FleetCar(
    @SerializedName("id") val id: String,
    @SerializedName("fleetId") val fleetId: String,
    @SerializedName("province") val province: String,
    @SerializedName("number") val number: String,
    @SerializedName("size") val size: Int,
    @SerializedName("height") val height: Float,
    @SerializedName("width") val width: Float,
    @SerializedName("carLoad") val carLoad: Float,
    @SerializedName("weight") val weight: Float,
    @SerializedName("axis") val axis: Int,
    @SerializedName("cartype") val cartype: Int,
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fleetId)
        parcel.writeString(province)
        parcel.writeString(number)
        // Primitive writes carry no type tag. Reading a float where an int was written returns the
        // same four bytes reinterpreted, so the read order below must stay identical.
        parcel.writeInt(size)
        parcel.writeFloat(height)
        parcel.writeFloat(width)
        parcel.writeFloat(carLoad)
        parcel.writeFloat(weight)
        parcel.writeInt(axis)
        parcel.writeInt(cartype)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FleetCar> {
        override fun createFromParcel(parcel: Parcel): FleetCar {
            // Reads back in write order. id, fleetId, province and number use !!, which throws on
            // null, and then come size, height, width, carLoad, weight, axis and cartype.
            return FleetCar(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<FleetCar?> {
            return arrayOfNulls(size)
        }
    }
}
