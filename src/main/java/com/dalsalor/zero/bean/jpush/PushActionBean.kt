/*
 * Holds a push notification's custom action, a type code and two ids, and makes it Parcelable by
 * hand, writing and reading the three fields in one fixed order.
 */
package com.dalsalor.zero.bean.jpush

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 推送消息通知自定义动作
 */
data class PushActionBean(
    val actionType: Int = 0,
    val tid: String = "",
    val gameId: String = ""
): Parcelable {

    /**
     * The write order (int, then tid, then gameId) must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actionType)
        parcel.writeString(tid)
        parcel.writeString(gameId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushActionBean> {
        override fun createFromParcel(parcel: Parcel): PushActionBean {
            // The non-null assertions throw only if a string slot held null.
            return PushActionBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PushActionBean?> {
            return arrayOfNulls(size)
        }
    }
}
