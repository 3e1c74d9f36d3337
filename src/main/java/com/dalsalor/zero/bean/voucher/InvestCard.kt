/*
 * Entry-card data; receiveDrawable is transient, so serialization skips it and it holds only what
 * the UI assigns.
 */
package com.dalsalor.zero.bean.voucher

import android.graphics.drawable.Drawable

/**
 * 省钱卡入口卡片（investcard/getInvestCardVoucher）
 */
data class InvestCard(
    //是否已开通省钱卡
    var openCard: Boolean = false,
    //金额文字
    var amount: String = "",
    var describe: String = "",
    //领取按钮文字
    var receiveText: String = "",
    //1 显示红点
    var redPoint: Int = 0
) {
    /** 领取按钮背景，由界面设置 */
    @Transient
    var receiveDrawable: Drawable? = null

    /**
     * Only redPoint 1 shows the dot; 0 and other values hide it.
     */
    val isShowRedPoint: Boolean
        get() = redPoint == 1
}
