/*
 * Parcelable bundle of a truck quote, its container, port and street code, sent to TruckDetailAct
 * as the "request" extra. writeToParcel writes the four parts in a fixed order and CREATOR reads
 * them back in that same order, so the two must always change together. equals and hashCode cover
 * all four fields.
 */
package com.brarimex.glance.app.ui.trucking

import android.os.Parcel
import android.os.Parcelable
import com.brarimex.glance.app.data.LatLngStreetCode
import com.brarimex.glance.app.data.TruckContainer
import com.brarimex.glance.app.data.TruckPort
import com.brarimex.glance.app.data.TruckQuote

class TruckDetailRequest(val data: TruckQuote, val container: TruckContainer, val port: TruckPort, val streetCode: LatLngStreetCode) : Parcelable {
    /**
     * The incoming flags are ignored and each part is written with 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, 0)
        container.writeToParcel(parcel, 0)
        port.writeToParcel(parcel, 0)
        streetCode.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TruckDetailRequest(data=$data, container=$container, port=$port, streetCode=$streetCode)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TruckDetailRequest) return false
        return data == other.data && container == other.container && port == other.port && streetCode == other.streetCode
    }

    /**
     * Uses the standard multiply-by-31 combination over the four fields, in the same order as
     * equals.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + container.hashCode()
        result = 31 * result + port.hashCode()
        result = 31 * result + streetCode.hashCode()
        return result
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up when it
     * rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<TruckDetailRequest> {
        override fun createFromParcel(parcel: Parcel): TruckDetailRequest {
            // Reads must follow the write order: quote, container, port, then street code.
            val data = TruckQuote.CREATOR.createFromParcel(parcel) as TruckQuote
            val container = TruckContainer.CREATOR.createFromParcel(parcel) as TruckContainer
            val port = TruckPort.CREATOR.createFromParcel(parcel) as TruckPort
            val streetCode = LatLngStreetCode.CREATOR.createFromParcel(parcel) as LatLngStreetCode
            return TruckDetailRequest(data, container, port, streetCode)
        }

        override fun newArray(size: Int): Array<TruckDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
