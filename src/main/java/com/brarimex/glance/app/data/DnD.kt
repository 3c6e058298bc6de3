/*
 * Holds one set of free-time terms as a Parcelable: a string map, import location, container type,
 * start event, granted free days and a list of per-day charge tiers. The map is written as a count
 * followed by key/value pairs, then the scalar fields, then the tier count and each Freetime
 * through its own writer. The CREATOR must consume exactly that sequence. The nested Freetime
 * follows the same pattern, with a presence flag for its optional end day.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class DnD(
        val kvs: Map<String, String>,
        val importLocation: String?,
        val containerType: String,
        val startEvent: String,
        val freetimeGrantDays: Int,
        val chargePerDiemAfterFreetime: List<Freetime>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(kvs.size);
        for((key,value) in kvs)
        {
            parcel.writeString(key)
            parcel.writeString(value)
        }

        parcel.writeString(importLocation)
        parcel.writeString(containerType)
        parcel.writeString(startEvent)
        parcel.writeInt(freetimeGrantDays)
        parcel.writeInt(chargePerDiemAfterFreetime.size)

        chargePerDiemAfterFreetime.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<DnD> {
        override fun createFromParcel(source: Parcel):DnD {
            val size = source.readInt()
            // A LinkedHashMap keeps the entries in the order they were written.
            val m = LinkedHashMap<String,String>(size)
            // One pair is read ahead; after the loop it holds importLocation and containerType
            var (k,v) = source.readString() to source.readString()
            (0 until size).forEach { _ ->
                val (nK,nV) = source.readString() to source.readString()
                // Trace for two entries, a=1 and b=2: the first pair read is (a,1). Iteration one
                // reads (b,2) and stores a=1. Iteration two reads the importLocation/containerType
                // pair and stores b=2. With size 0 the loop never runs, and the pair read ahead is
                // already those two fields. A null key or value throws here.
                m[k!!] = v!!
                k = nK; v = nV
            }
            return DnD(m,k,v!!,
            source.readString()!!,source.readInt(),
            source.readInt().let { count ->
                ArrayList<Freetime>(count).apply {
                    repeat(count) {
                        this.add(Freetime.CREATOR.createFromParcel(source))
                    }
                }
            })
        }

        override fun newArray(size: Int) = arrayOfNulls<DnD>(size)
    }

    data class Freetime(
            val startDay: Int,
            val endDay: Int?,
            val charge: Int,
            val currency: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(startDay)

            // Writes flag 1 plus the value when endDay is set, and only 0 when it is null. The
            // creator reads the int only when the flag is nonzero.
            if(endDay!=null)
            {
                parcel.writeInt(1)
                parcel.writeInt(endDay)
            }else {
                parcel.writeInt(0)
            }
            parcel.writeInt(charge)
            parcel.writeString(currency)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR: Parcelable.Creator<Freetime> {
            override fun createFromParcel(source: Parcel):Freetime {
                val startDay = source.readInt()
                val hasEndDay = source.readInt()
                val endDay = if(hasEndDay != 0) source.readInt() else null
                return Freetime(startDay,endDay,source.readInt(),source.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<Freetime>(size)
        }
    }
}
