/*
 * Star value paired with its ratio, with progress defaulting to zero when omitted.
 */
package com.dalsalor.zero.bean.details

data class StarVos(
    var ratio: Int,
    var star: Int,
    var progress: Int = 0
)
