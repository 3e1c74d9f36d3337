/*
 * Carries a gift code plus number and status values, defaulting to empty and zero.
 */
package com.dalsalor.zero.bean.gift

data class ReceiveGiftResultBean(
    /**
     * 礼包码
     */
    val code: String = "",

    val number: Int = 0,

    val status: Int = 0,
)
