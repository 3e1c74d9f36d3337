/*
 * Holds one sub-account's reward-claim row and derives its display from status and isSelected.
 * Status 2 marks the row as not meeting the claim condition; any other status counts as qualified.
 */
package com.dalsalor.zero.bean.gift

import android.graphics.drawable.Drawable
import app.util.NumberUtils
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import com.dalsalor.huli.R

data class SubAccountReceiveBean(
    val id: String = "",
    val voucherId: String = "",
    val chargeMoney: Double = 0.0,
    val money: Double = 0.0,
    val gameUserId: String = "",
    val nickname: String = "",
    var reachStatus: Int = 1,
    var status: Int = 1,
    var isSelected: Boolean = false
) {
    /** 0 领取, 1 可领取，2 不可领取 **/
    val isReceived: Boolean
        get() = status == 0

    //是否符合领取条件
    val isStandard: Boolean
        get() = status != 2

    /**
     * Unqualified rows (status 2) always get the disabled icon, whatever isSelected is, so
     * toggling selection on them changes nothing visible.
     */
    val selectDrawable: Drawable?
        get() = if (isStandard) {
            if (isSelected) {
                getDrawableRes(R.drawable.ic_sub_receive_selected)
            } else {
                getDrawableRes(R.drawable.ic_sub_receive_unselect)
            }
        } else {
            getDrawableRes(R.drawable.ic_sub_receive_unable)
        }

    /**
     * Unqualified rows show recharge progress as the recharged label plus chargeMoney/money, each
     * passed through NumberUtils.formatTwoDecimals.
     */
    val statusText: String
        get() = if (isStandard) {
            getStringRes(R.string.reached_standard)
        } else {
            "${getStringRes(R.string.recharged)}${NumberUtils.formatTwoDecimals(chargeMoney)}/${NumberUtils.formatTwoDecimals(money)}"
        }
}
