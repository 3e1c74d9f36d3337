package com.dalsalor.zero.bean.transaction

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 订单数据
 */
@Parcelize
data class TransactionOrderBean(
    val buyTradeNo: String = "",
    var payTime: Long = 0
) : Parcelable
