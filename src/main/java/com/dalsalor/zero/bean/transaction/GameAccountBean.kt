/*
 * Parcelable game entry with its accounts and a private password flag.
 */
package com.dalsalor.zero.bean.transaction

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 游戏帐号
 */
@Parcelize
data class GameAccountBean(

    /**
     * 游戏名称
     */
    val gameName: String = "",

    /**
     * 游戏logo
     */
    val gameIcon: String = "",

    /**
     * 游戏id
     */
    val gameId: String = "",

    /**
     * 游戏账号
     */
    val gameUserList:List<GameUserBean> = emptyList(),

    /**
     * 需要修改密码
     */
    private val isUpdatePwd: Int = 1,
) : Parcelable{

    /**
     * True only for 1, which is also the default, so an omitted flag asks for a change.
     */
    fun needUpdatePassword() = isUpdatePwd == 1
}
