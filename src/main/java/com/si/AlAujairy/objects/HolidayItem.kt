/*
 * Holds one holiday as parsed by Gson, and lets Android pass it between components inside a
 * Parcel. writeToParcel writes the seven fields in a fixed order, and CREATOR reads them back in
 * that same order. Parcel values carry no names, so both sequences must change together.
 */
package com.si.AlAujairy.objects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HolidayItem(
    @SerializedName("al_hijra_date") var alHijraDate: String,
    @SerializedName("country_code") var countryCode: Int,
    @SerializedName("date") var date: String,
    @SerializedName("day") var day: String,
    @SerializedName("id") var id: Int,
    @SerializedName("month") var month: String,
    @SerializedName("remarks") var remarks: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alHijraDate)
        parcel.writeInt(countryCode)
        parcel.writeString(date)
        parcel.writeString(day)
        parcel.writeInt(id)
        parcel.writeString(month)
        parcel.writeString(remarks)
    }

    /**
     * Zero, because the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }



    companion object CREATOR : Parcelable.Creator<HolidayItem> {
        override fun createFromParcel(parcel: Parcel): HolidayItem {
            // Each !! throws if a null string was written for that field.
            return HolidayItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HolidayItem?> {
            return arrayOfNulls(size)
        }
    }

}
