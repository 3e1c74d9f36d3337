package com.dalsalor.zero.bean.im

/**
 * 红包记录数据
 */
data class RedPacketRecordTotalBean(
        val incomeTtb:Int = 0, // 收到的总额度
        val payTtb:Int = 0, // 支出的总额度
)
