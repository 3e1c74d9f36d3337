package com.dalsalor.zero.bean.init

/**
 * @Description: 应用内获取设备信息接口实体
 */
data class AppDeviceInitBean(
    val guestid: String = ""
)
