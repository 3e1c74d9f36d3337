/*
 * Holds a countdown in seconds and turns it into an absolute local deadline.
 */
package com.dalsalor.zero.bean.rookie

data class RookieBean(
    val countdown: Long = 0,//倒计时（秒）
    val floatBallIcon: String = "",//小球图标地址
    var popupIcon: String = "",//弹窗图标地址
    val url: String = "",//跳转H5页面链接
    var localCountDown: Long = 0//时间戳
) {
    fun initLocalCountDown() {
        // Converts seconds to milliseconds: a countdown of 60 gives the current time plus 60000.
        localCountDown = countdown * 1000 + System.currentTimeMillis()
    }
}
