/*
 * Holds one voucher's fields as a data class with mutable properties, so equals, hashCode, copy
 * and toString cover all eighteen constructor values.
 */
package com.dalsalor.zero.main.home.model

data class VoucherBean(
    var arriveMoney: Int,
    var available: Int,
    var classify: Int,
    var currentStatus: Int,
    var endTime: Int,
    var ext: String,
    var gameName: String,
    var getTime: Int,
    var id: Int,
    var minusMoney: Int,
    var name: String,
    var relativeTime: Int,
    var startTime: Int,
    var timeType: Int,
    var type: Int,
    var voucherId: Int,
    var surplus: Int,
    var arriveMoneyTxt: String
)
