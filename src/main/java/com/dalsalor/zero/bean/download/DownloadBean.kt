/*
 * Mutable download record of game ids, url, offset, total and key, where every field defaults to
 * zero or an empty string.
 */
package com.dalsalor.zero.bean.download

/**
 * Plain class, so equality compares references.
 */
class DownloadBean(
        var type: Int = 0,
        var gameId: Int = 0,
        var url: String = "",
        var offset: Long = 0,
        var total: Long = 0,
        var platformid:Int = 0,
        var pfgameid:Int = 0
        , var actionType: Int = 0
        , var key:String = ""
)
