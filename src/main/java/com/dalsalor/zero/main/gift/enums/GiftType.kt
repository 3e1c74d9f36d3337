/*
 * Maps integer gift type codes to enum constants that carry a localized title and a weight.
 */
package com.dalsalor.zero.main.gift.enums

import app.im.util.getStringRes
import com.dalsalor.huli.R

/**
 * Titles are resolved through getStringRes once, when the enum is initialized.
 */
enum class GiftType(var type: Int, var title: String, var weight: Int) {
    NORMAL(0,  getStringRes(R.string.ordinary_package), 0),
    VIP(11, getStringRes(R.string.vip_package), 1),
    COMMENT(10, getStringRes(R.string.comment_package), 2),
    CHARGE(1, getStringRes(R.string.recharge_package), 3),
    TRANSFORM_GAME(8, getStringRes(R.string.transfer_package), 4),
    ;

    fun isSubAccountGift(): Boolean {
        return this == CHARGE || this == NORMAL
    }

    companion object {
        // Unknown type values fall back to CHARGE
        fun fromType(type: Int): GiftType {
            // CHARGE has no branch of its own, so fromType(1) and fromType(99) both reach it
            // through else.
            return when (type) {
                NORMAL.type -> NORMAL
                COMMENT.type -> COMMENT
                VIP.type -> VIP
                TRANSFORM_GAME.type -> TRANSFORM_GAME
                else -> CHARGE
            }
        }
    }
}
