/*
 * Transfer entry that is intact only when goodsId and content are non-empty; a status of 1 shows
 * the red point.
 */
package com.dalsalor.zero.bean.details

data class GameInfoTransferBean(
    val content: String = "",
    val redPointStatus: Int = 0,
    val goodsId: String = ""
) {
    fun isIntact(): Boolean {
        return goodsId.isNotEmpty() && content.isNotEmpty()
    }

    fun isShowRedPoint() = redPointStatus == 1
}
