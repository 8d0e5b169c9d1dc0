/*
 * Mutable login state carried through an Android Parcel: writeToParcel writes the seven fields in
 * constructor order, and Creator reads them back in that same order, so any field added or moved
 * must change both.
 */
package com.evdador.adextraction.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class LoginInfoBean(var isVIP: Boolean,
                         var isQQLogin: Boolean,
                         var memberId: String?,
                         var openId: String?,
                         var nickname: String?,
                         var headimgurl: String?,
                         var v_t: Long
) : Parcelable {
    override fun describeContents() = 0

    // Java-style accessors, as PayVipActivity, PersonalMessageActivity and SettingAppActivity call them.
    @JvmName("isVIPValue") fun isVIP(): Boolean = isVIP
    @JvmName("setVIPValue") fun setVIP(value: Boolean) { isVIP = value }
    @JvmName("isQQLoginValue") fun isQQLogin(): Boolean = isQQLogin
    @JvmName("getMemberIdValue") fun getMemberId(): String? = memberId
    @JvmName("getV_tValue") fun getV_t(): Long = v_t
    @JvmName("setV_tValue") fun setV_t(value: Long) { v_t = value }

    override fun writeToParcel(out: Parcel, i: Int) {
        // Booleans travel as ints, 1 or 0; createFromParcel reads any nonzero value as true.
        out.writeInt(if (isVIP) 1 else 0)
        out.writeInt(if (isQQLogin) 1 else 0)
        // Null strings are written as null, and readString returns null for them on the way back.
        out.writeString(memberId)
        out.writeString(openId)
        out.writeString(nickname)
        out.writeString(headimgurl)
        out.writeLong(v_t)

    }

    companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR: Parcelable.Creator<LoginInfoBean> = Creator()
    }


    class Creator : Parcelable.Creator<LoginInfoBean> {
        override fun createFromParcel(parcel: Parcel) =
            LoginInfoBean(
                isVIP = parcel.readInt() != 0,
                isQQLogin = parcel.readInt() != 0,
                memberId = parcel.readString(),
                openId =  parcel.readString(),
                nickname = parcel.readString(),
                headimgurl = parcel.readString(),
                v_t = parcel.readLong())


        /**
         * Returns an array of the given size, filled with nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<LoginInfoBean?>(size)
    }
}
