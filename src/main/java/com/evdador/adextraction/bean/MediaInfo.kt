/*
 * Holds one media item's id, type, path, optional Uri, timestamps, size, duration, display name
 * and play/selection state, and flattens it into a Parcel so it can pass between Android
 * components. writeToParcel and createFromParcel must keep the same field order and types, so a
 * new field goes at the same position in both.
 */
package com.evdador.adextraction.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MediaInfo(val id: Long, val fileType: Int, var path: String, val uri: Uri? = null,
    val lastModified: Long, val size: Long, val duration: Long, var displayName: String, var play: Boolean,
    var select: Boolean, var selectNumber: Int = 0) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            // Reads the fields in exactly the order writeToParcel wrote them. The !! calls hold
            // because path and displayName are non-null when written. Booleans come back from 1/0
            // ints.
            return MediaInfo(
                parcel.readLong(), parcel.readInt(), parcel.readString()!!, parcel.readParcelable(MediaInfo::class.java.classLoader),
                parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readString()!!,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MediaInfo?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(fileType)
        parcel.writeString(path)
        parcel.writeParcelable(uri, flags)
        parcel.writeLong(lastModified)
        parcel.writeLong(size)
        parcel.writeLong(duration)
        parcel.writeString(displayName)
        parcel.writeInt(if (play) 1 else 0)
        parcel.writeInt(if (select) 1 else 0)
        parcel.writeInt(selectNumber)
    }

    override fun describeContents(): Int = 0

}
