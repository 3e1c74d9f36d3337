/*
 * Holds a level, its condition and discount price, all kept as strings.
 */
package com.dalsalor.zero.bean.details

data class VipListBean(
    var level: String,
    var condition: String,
    var discountPrice: String
)
