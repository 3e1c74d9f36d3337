/*
 * Holds one game tag with its id, name, weight and an integer selection flag.
 */
package com.dalsalor.zero.bean.category

data class GameTagBean constructor(
    var tagId: Int = 0,
    var tagName: String = "",
    var weight: Int = 0,
    var isSelect: Int = 0
)
