/*
 * Bundles the priced charges of a rate (three cost lists, a float total, an int total, optional
 * DnD and PenaltyFee lists and a rollable flag) and writes them to a Parcel by hand. The three
 * required lists are written as a count followed by their elements. The two nullable lists also
 * get a leading 1/0 presence flag. createFromParcel reads back the identical sequence to rebuild
 * the object.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class Charges (
    val rateId: String?,
    val bc: List<Cost>,
    val oc: List<Cost>,
    val dc: List<Cost>,
    val totalPrice: Float,
    val totalBas: Int,
    val dnds: List<DnD>?,
    val penaltyFees : List<PenaltyFee>?,
    val rollableOptionEnabled: Boolean
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rateId)
        // bc, oc and dc are non-null, so each carries only a size prefix; an empty list writes a
        // single 0.
        parcel.writeInt(bc.size)
        bc.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(oc.size)
        oc.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(dc.size)
        dc.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeFloat(totalPrice)
        parcel.writeInt(totalBas)
        if(dnds != null){
            parcel.writeInt(1)
            parcel.writeInt(dnds.size)
            dnds.forEach { it.writeToParcel(parcel, 0) }
        }else{
            parcel.writeInt(0)
        }
        if(penaltyFees != null){
            parcel.writeInt(1)
            parcel.writeInt(penaltyFees.size)
            penaltyFees.forEach { it.writeToParcel(parcel, 0) }
        }else{
            parcel.writeInt(0)
        }
        // The flag is stored as the int 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if(rollableOptionEnabled)1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Charges> {
        override fun createFromParcel(parcel: Parcel): Charges {
            // rateId is read without !! because the field is nullable and a null written by
            // writeString reads back as null.
            val rateId = parcel.readString()
            // One size variable serves all five lists; each loop counts it down to 0 before it is
            // reassigned from the next count in the parcel.
            var size = parcel.readInt()
            val arrayList1 = ArrayList<Cost>(size)
            while(size != 0) {
                arrayList1.add(Cost.CREATOR.createFromParcel(parcel))
                size--
            }
            size = parcel.readInt()
            val arrayList2 = ArrayList<Cost>(size)
            while(size != 0) {
                arrayList2.add(Cost.CREATOR.createFromParcel(parcel))
                size--
            }
            size = parcel.readInt()
            val arrayList3 = ArrayList<Cost>(size)
            while(size != 0) {
                arrayList3.add(Cost.CREATOR.createFromParcel(parcel))
                size--
            }
            val totalPrice = parcel.readFloat()
            val totalBas = parcel.readInt()
            // Stays null when the presence flag is 0, so a null dnds list comes back as null
            // rather than as an empty list.
            var arrayList4: ArrayList<DnD>? = null
            if(parcel.readInt() != 0) {
                size = parcel.readInt()
                arrayList4 = ArrayList<DnD>(size)
                while(size != 0) {
                    arrayList4.add(DnD.CREATOR.createFromParcel(parcel))
                    size--
                }
            }
            var arrayList5: ArrayList<PenaltyFee>? = null
            if(parcel.readInt() != 0) {
                size = parcel.readInt()
                arrayList5 = ArrayList<PenaltyFee>(size)
                while(size != 0) {
                    arrayList5.add(PenaltyFee.CREATOR.createFromParcel(parcel))
                    size--
                }
            }
            val rollableOptionEnabled = if(parcel.readInt() != 0) true else false
            return Charges(rateId, arrayList1, arrayList2, arrayList3, totalPrice, totalBas, arrayList4, arrayList5, rollableOptionEnabled)
        }

        override fun newArray(size: Int): Array<Charges?> = arrayOfNulls(size)
    }

}
