/*
 * Records one event on a booking order truck as delivered in JSON, and flattens it into a Parcel
 * as nine strings. writeToParcel and CREATOR.createFromParcel must list the fields in the same
 * order. A Parcel has no field names, so an insertion in only one of them would shift every later
 * value into the next field.
 */
package com.brarimex.cargo.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventLog(
    @SerializedName("id") val id: String,
    @SerializedName("bookingOrderTruckId") val bookingOrderTruckId: String,
    @SerializedName("eventType") val eventType: String,
    @SerializedName("eventName") val eventName: String,
    @SerializedName("triggerUser") val triggerUser: String,
    @SerializedName("triggerUserType") val triggerUserType: String,
    @SerializedName("remark") val remark: String,
    @SerializedName("eventId") val eventId: String,
    @SerializedName("extData") val extData: String?,
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bookingOrderTruckId)
        parcel.writeString(eventType)
        parcel.writeString(eventName)
        parcel.writeString(triggerUser)
        parcel.writeString(triggerUserType)
        parcel.writeString(remark)
        parcel.writeString(eventId)
        // extData is the only nullable field, and it is written last.
        parcel.writeString(extData)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventLog> {
        override fun createFromParcel(parcel: Parcel): EventLog {
            // The first eight reads use !!, so a null in any of those slots fails with
            // NullPointerException; only the ninth read, extData, may yield null.
            return EventLog(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<EventLog?> {
            return arrayOfNulls(size)
        }
    }
}
