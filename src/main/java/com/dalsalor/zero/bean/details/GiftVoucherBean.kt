/*
 * Mutable data class of four required fields; equality compares all four.
 */
package com.dalsalor.zero.bean.details

data class GiftVoucherBean(
    var money: Int,
    var name: String,
    var status: Boolean,
    var title: String
)
