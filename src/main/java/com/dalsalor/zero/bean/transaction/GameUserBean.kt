package com.dalsalor.zero.bean.transaction

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 游戏帐号
 */
@Parcelize
data class GameUserBean(

    /**
     * 游戏帐号id
     */
    val gameUserId: String = "",

    /**
     * 游戏帐号名称
     */
    val gameUserName: String = "",

    /**
     * 游戏帐号别名
     */
    val gameUserNickName: String = "",

    /**
     * 余额
     */
    val money: Double = 0.00,
): Parcelable
