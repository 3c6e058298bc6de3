/*
 * Carries the launch arguments for the port list screen: a direct string, plus either coordinates
 * or a ready-made port list. writeToParcel and createFromParcel must keep the same field order.
 * That order is direct, latitude, longitude, a presence flag, then the port count and each port's
 * record.
 */
package com.brarimex.glance.app.ui.trucking

import android.os.Parcel
import android.os.Parcelable
import com.brarimex.glance.app.data.TruckPort

data class TruckLocationListRequest(
    val direct: String,
    val latitude: String? = null,
    val longitude: String? = null,
    val ports: List<TruckPort>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TruckLocationListRequest> = object : Parcelable.Creator<TruckLocationListRequest> {
            override fun createFromParcel(source: Parcel): TruckLocationListRequest = TruckLocationListRequest(
                direct = source.readString()!!,
                latitude = source.readString(),
                longitude = source.readString(),
                ports = if (source.readInt() != 0) {
                    // Reached only when the flag is non-zero. For example, two ports are read as a
                    // count of 2 followed by two port records.
                    val size = source.readInt()
                    ArrayList<TruckPort>(size).apply {
                        repeat(size) {
                            add(TruckPort.CREATOR.createFromParcel(source) as TruckPort)
                        }
                    }
                } else null
            )

            override fun newArray(size: Int): Array<TruckLocationListRequest?> = arrayOfNulls(size)
        }
    }


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(direct)
        dest.writeString(latitude)
        dest.writeString(longitude)
        // The flag followed by the size lets the reader tell a null list from an empty one. A null
        // list is written as 0, an empty one as 1 then 0.
        if (ports != null) {
            dest.writeInt(1)
            dest.writeInt(ports.size)
            for (port in ports) port.writeToParcel(dest, 0)
        } else dest.writeInt(0)
    }

}
