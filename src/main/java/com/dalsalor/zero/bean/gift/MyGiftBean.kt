/*
 * Holds one gift record and derives a display nickname and a recharge-gift check from its raw
 * fields.
 */
package com.dalsalor.zero.bean.gift

import android.text.TextUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.main.gift.enums.GiftType
import app.im.util.getFormattedString

data class MyGiftBean(
    var code: String = "",
    var endTime: String = "",
    var gameId: Int = 0,
    var gameicon: String = "",
    var gamename: String = "",
    var giftname: String = "",
    var id: Int = 0,
    var isvipGift: Int = 0,
    var gameUserNick: String = "",
    var giftType: Int = 0,
    val gameUserId: String = ""
) {
    /**
     * Empty when gameUserNick is empty; otherwise gameUserNick is placed into the subaccount_2
     * string resource.
     */
    val nickName: String
        get() = if (hasNick()) getFormattedString(R.string.subaccount_2, gameUserNick) else ""

    fun hasNick(): Boolean {
        return !TextUtils.isEmpty(gameUserNick)
    }

    /**
     * True only when GiftType.fromType maps giftType to CHARGE.
     */
    val isRechargeGift: Boolean
        get() = GiftType.fromType(giftType) == GiftType.CHARGE
}
