/*
 * Holds one record with a signed amount ttb, a type and a seconds timestamp, and formats them for
 * display.
 */
package com.dalsalor.zero.bean.coin

import app.util.TimeUtils

data class ConsumeBean(
        val createTime: Long = 0,
        val ttb: Int = 0,
        val type: String= "") {

    /**
     * Zero and positive amounts get an explicit plus, so 5 gives "+5" and 0 gives "+0".
     */
    val coin: String
        get() = if (ttb >= 0) {
            "+$ttb"
        } else {
            ttb.toString()
        }

    // createTime is in seconds
    val time: String
        get() = TimeUtils.millis2String(createTime * 1000, TimeUtils.DEFAULT_FORMAT_14)
}
