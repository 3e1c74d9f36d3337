/*
 * Carries the total coin amount and an empty-state flag for the red packet record header, and
 * implements Parcelable by hand so it can be passed through a Parcel.
 */
package com.dalsalor.zero.bean.im

import android.os.Parcel
import android.os.Parcelable

data class RedPacketRecordHeaderBean(
    val totalCoin: Int = 0,
    var showEmpty: Boolean = false
) : Parcelable {

    val totalCount: String
        get() = "$totalCoin"

    /**
     * Writes totalCoin first and then showEmpty as 1 or 0; createFromParcel reads them back in
     * this same order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalCoin)
        out.writeInt(if (showEmpty) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketRecordHeaderBean> = object : Parcelable.Creator<RedPacketRecordHeaderBean> {
            override fun createFromParcel(parcel: Parcel): RedPacketRecordHeaderBean {
                // Any non-zero int read back becomes true for showEmpty.
                return RedPacketRecordHeaderBean(parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<RedPacketRecordHeaderBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
