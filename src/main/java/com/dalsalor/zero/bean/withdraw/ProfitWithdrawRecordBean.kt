/*
 * Holds one balance-change record, with its timestamp, amount, order number, types and remark, and
 * lets it pass between Android components through a Parcel. writeToParcel writes the eight fields
 * in declaration order. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.dalsalor.zero.bean.withdraw

import android.os.Parcel
import android.os.Parcelable

data class ProfitWithdrawRecordBean(

    /**
     * 当前账户积分余额
     */
    val balance: Double = 0.0,

    /**
     * 创建时间，时间戳
     */
    val createTime: Long = 0,

    /**
     * 变动积分
     */
    val money: Double = 0.0,

    /**
     * 订单编号
     */
    val orderNo: String = "",

    /**
     * 记录类型
     */
    val profitLossType : Int = 0,

    /**
     * 提示消息
     */
    val remark : String = "",

    /**
     * 积分变动来源类型
     */
    val type: Int = 0,

    /**
     * 类型名
     */
    val typeName: String = ""
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. A string read as null throws at !! and does
     * not fall back to the empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(balance)
        parcel.writeLong(createTime)
        parcel.writeDouble(money)
        parcel.writeString(orderNo)
        parcel.writeInt(profitLossType)
        parcel.writeString(remark)
        parcel.writeInt(type)
        parcel.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfitWithdrawRecordBean> {
            override fun createFromParcel(parcel: Parcel): ProfitWithdrawRecordBean {
                return ProfitWithdrawRecordBean(parcel)
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<ProfitWithdrawRecordBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
