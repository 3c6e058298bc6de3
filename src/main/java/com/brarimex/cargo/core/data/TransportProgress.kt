/*
 * Holds one progress node of a transport under Gson's JSON keys and makes it passable as a
 * Parcelable or a Serializable. The four strings and then the Int are written and read back in the
 * same order. If one side is reordered, every value after that point is misaligned.
 */
package com.brarimex.cargo.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransportProgress(

    @SerializedName("id")
    val id: String,

    @SerializedName("transportNodeType")
    val transportNodeType: String,

    @SerializedName("nodeName")
    val nodeName: String,

    @SerializedName("remark")
    val remark: String,

    @SerializedName("progressStatus")
    val progressStatus: Int

) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(transportNodeType)
        writeString(nodeName)
        writeString(remark)
        writeInt(progressStatus)
    }

    companion object CREATOR : Parcelable.Creator<TransportProgress> {

        override fun createFromParcel(parcel: Parcel): TransportProgress {
            // Each of the four string reads is asserted non-null, so a string written as null
            // throws NullPointerException here.
            return TransportProgress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TransportProgress?> {
            return arrayOfNulls(size)
        }
    }
}
