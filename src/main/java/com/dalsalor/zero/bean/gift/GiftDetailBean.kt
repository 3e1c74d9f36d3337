/*
 * Gift detail with derived properties that drive the claim button. Status 1 alone decides whether
 * it is claimable, and the text, text color and background all follow from it, so the three always
 * agree.
 */
package com.dalsalor.zero.bean.gift

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.im.util.drawableRes
import app.im.util.stringRes
import app.util.AppContextHolder
import com.dalsalor.huli.R

/**
 * 礼包详情
 */
data class GiftDetailBean(
    var id: Int = 0,
    var gameId: Int = 0,
    var gamename: String = "",
    var icon: String = "",
    var name: String = "",
    //礼包内容
    var context: String = "",
    var expiryDate: String = "",
    //使用方法
    var method: String = "",
    //领取条件
    var requirement: String = "",
    var giftType: Int = 0,
    var goodsId: Int = 0,
    //领取状态 1可领取 0已领取
    var status: Int = 0,
    //直接领取到平台账号，不选择游戏小号
    var isAccountGift: Boolean = false
) {
    /**
     * The requirement row is shown only when requirement is non-empty.
     */
    val isShowRequirement: Boolean
        get() = requirement.isNotEmpty()

    val isReceivable: Boolean
        get() = status == 1

    val receiveText: String
        get() = (if (isReceivable) R.string.get else R.string.received).stringRes

    /**
     * Resolved on each read against the application context from AppContextHolder, not against any
     * view's context.
     */
    val receiveTextColor: Int
        get() = ContextCompat.getColor(AppContextHolder.getAppContext(), if (isReceivable) R.color.white else R.color.color_8a8a8f)

    val receiveBackground: Drawable?
        get() = (if (isReceivable) R.drawable.bg_r4_maincolo3 else R.drawable.shape_commit_normal).drawableRes
}
