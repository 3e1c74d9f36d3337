/*
 * Carries read-only feature switches that are all off by default, plus a list of Int values that
 * is empty unless one is supplied.
 */
package com.dalsalor.zero.bean.userinfo

data class DemandSwitchBean(
    val accountSaleStatus: Boolean = false,
    val recoveryAccountStatus: Boolean = false,
    val oneYuanSaleStatus: Boolean = false,
    val voucherGiftStatus: Boolean = false,
    val investCardList: List<Int> = listOf(),
    val resourcePictureStatus: Boolean = false,
    /**
     * 是否显示宠物入口
     */
    val petStatus: Boolean = false
)
