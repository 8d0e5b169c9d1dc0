/*
 * Holds an app ID with an access key and a secret key, and lets the three travel between Android
 * components as a Parcelable.
 */
package com.evdador.adextraction.bean

import android.os.Parcel
import android.os.Parcelable

data class Authorization(
    val appId: Int, // 应用ID
    val accessKey: String, // AK
    var secretKey: String, // SK
) : Parcelable {

    /**
     * Writes appId, accessKey, then secretKey. createFromParcel reads them back in this same
     * order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(appId)
        out.writeString(accessKey)
        out.writeString(secretKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Authorization> {

        override fun createFromParcel(parcel: Parcel): Authorization {
            return Authorization(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Authorization?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Authorization> = Creator()

    }

}
