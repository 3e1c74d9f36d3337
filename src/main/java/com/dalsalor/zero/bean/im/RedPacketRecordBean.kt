/*
 * Holds one red packet record and turns its raw fields into display strings: a coin label, send
 * and receive times, and how many of the packets have been claimed.
 */
package com.dalsalor.zero.bean.im

import app.util.TimeUtils

/**
 * 红包记录数据
 */
data class RedPacketRecordBean(
        val headImg: String = "",
        val nickname: String = "",
        val recordTtb: Int = 0,
        val createTime: Long = 0,
        val hbNumber: Int = 0,
        val hbSurplusNumber: Int = 0,
        val tid: String = "",
        val hbId: String = "",
        val status: Int = 0,
) {
    val coinCount: String
        get() = "${recordTtb}个狐狸币"

    /**
     * createTime is multiplied by 1000 only for the isToday check, while both formatters get the
     * raw value; records from today use second9String and older ones fall back to receiveTime.
     */
    val formatReceiveTime: String
        get() = if (TimeUtils.isToday(createTime * 1000)) TimeUtils.second9String(createTime) else receiveTime

    val receiveTime: String
        get() = TimeUtils.second5String(createTime)

    // 1.拼手气红包,0普通红包
    val isBestLuck: Boolean
        get() = status == 1

    /**
     * Claimed count over total, e.g. hbNumber 10 and hbSurplusNumber 3 give "7/10".
     */
    val sendReceiveProgress: String
        get() = "${hbNumber - hbSurplusNumber}/$hbNumber"

    val sendTime: String
        get() = TimeUtils.second5String(createTime)
}
