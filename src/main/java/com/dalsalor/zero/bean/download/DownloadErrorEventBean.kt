package com.dalsalor.zero.bean.download

/**
 * @Description: 游戏下载错误信息
 */

data class DownloadErrorEventBean(
        val gameId: Int = 0,
        val gameName: String? = "",
        val errorInfo: String? = "",
        val url: String? = "")
