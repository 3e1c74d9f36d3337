package com.dalsalor.zero.bean.transaction

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 被卖的游戏
 */
@Parcelize
data class TransactionGameBean(
    val gameName: String = "",
    val gameIcon: String = "",
    val gameId: String = ""
) : Parcelable
