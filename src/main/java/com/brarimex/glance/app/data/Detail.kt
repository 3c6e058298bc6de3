/*
 * Carries one route's details (ports, departure and arrival, container type, transit time,
 * service, deadlines and vessel flag) as a Parcelable. writeToParcel emits the fields in a fixed
 * order, and the CREATOR reads them back in that same order, passing each LocationPort and
 * DeadLine to its own writer and creator. Any change on one side must be mirrored on the other.
 * The nullable Int and the nullable list are each preceded by a 1/0 presence flag.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class Detail(
    val title: String,
    val fromPort: LocationPort,
    val toPort: LocationPort,
    val departure: String,
    val arrival: String,
    val containerType: String?,
    val transitTime: Int?,
    val serviceName: String,
    val deadlines: List<DeadLine>?,
    val vesselFlag: String

) : Parcelable {



    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(title)
        fromPort.writeToParcel(parcel,0)
        toPort.writeToParcel(parcel,0)
        parcel.writeString(departure)
        parcel.writeString(arrival)
        parcel.writeString(containerType)

        // A presence flag tells the reader whether an int follows: a transitTime of 12 writes 1
        // and then 12, while null writes only 0.
        if(transitTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(transitTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(serviceName)

        // The flag comes first, then the count, then each DeadLine. An empty list writes 1 and
        // then 0 and reads back as an empty list, while null writes only 0.
        if(deadlines != null) {
            parcel.writeInt(1)
            parcel.writeInt(deadlines.size)
            deadlines.forEach {
                it.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(vesselFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<Detail> {
        override fun createFromParcel(source: Parcel):Detail {
            val title = source.readString()
            val fPort = LocationPort.CREATOR.createFromParcel(source)
            val tPort = LocationPort.CREATOR.createFromParcel(source)
            val dptDate = source.readString()
            val arvlDate = source.readString()
            val cType = source.readString()
            val hasTs = source.readInt()
            val transT = if(hasTs != 0) source.readInt() else null
            val serviceName = source.readString()

            var deadlines: MutableList<DeadLine>? = null

            val hasD = source.readInt()

            if (hasD != 0) {
                val sizeD = source.readInt()
                deadlines = ArrayList(sizeD)
                for (i in 0 until sizeD) {
                    deadlines.add(DeadLine.CREATOR.createFromParcel(source))
                }
            }



            val vesselFlag = source.readString()

            // The !! calls throw if a string that must be non-null comes back as null.
            return Detail(title!!,fPort,tPort,dptDate!!,arvlDate!!,cType,transT,serviceName!!,deadlines,vesselFlag!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<Detail>(size)
    }
}
