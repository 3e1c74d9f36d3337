package com.dalsalor.zero.bean.main

/**
 * 红包弹窗和悬浮球图标
 */
data class RedPacketPopupBean(
    var popupIcon: String = "",
    var floatBallIcon: String = ""
)
