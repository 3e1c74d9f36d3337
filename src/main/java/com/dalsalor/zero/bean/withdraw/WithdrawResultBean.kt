/*
 * Carries a withdrawal result's remarks, ttb and type through a Parcel. The companion object is
 * itself named CREATOR, so Kotlin exposes it as the static CREATOR field that Android looks up.
 */
package com.dalsalor.zero.bean.withdraw

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * 提现结果
 */
data class WithdrawResultBean(

    /**
     * 备注
     */
    val remarks: String = "",

    val ttb: Int = 0,

    /**
     * 类型
     */
    val type: Int = 0,

) : Parcelable {

    /**
     * Reads remarks, ttb and type in the order writeToParcel writes them. A null remarks string
     * throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remarks)
        parcel.writeInt(ttb)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawResultBean> {
        override fun createFromParcel(parcel: Parcel): WithdrawResultBean {
            return WithdrawResultBean(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
