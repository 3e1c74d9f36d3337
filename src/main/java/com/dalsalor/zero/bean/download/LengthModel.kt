package com.dalsalor.zero.bean.download

/**
 * Largest total size the server reported for one download url, and how many times a file that
 * came out shorter than it was fetched again.
 */
class LengthModel(
        var url: String = "",
        var length: Long = 0,
        var tryTimes: Int = 0
)
