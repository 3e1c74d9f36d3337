/*
 * Holds one game entry for category lists, with a default for every field, plus checks that decide
 * which details to show and a string form that uses only the date.
 */
package com.dalsalor.zero.bean.category

import android.text.TextUtils
import com.dalsalor.zero.bean.details.GameTagListBean
import com.dalsalor.zero.enums.TimeType

data class CategoryGameBean(
    val dateStr: String = "",
    val gameId: Int = 0,
    val gameName: String = "",
    val gameTag: String = "",
    val gameTagList: List<GameTagListBean> = listOf(),
    val tagList: List<String> = listOf(),
    val iconUrl: String = "",
    val isFirst: Int = 0,
    val score: Double = 0.0,
    val serviceTime: String = "",
    val shortDesc: String = "",
    val isBtGame: Int = 0,
    val discountFirst: String = "",
    val discountRefill: String = "",
    //视频播放链接
    var video: String = "",
    //视频封面
    var videoPicture: String = "",
    var isRecommend: Int = 0,
    var headerTimeType: TimeType? = null
) {
    /**
     * True only when there is no score, tag or service time; a score of exactly 0.0 counts as
     * none.
     */
    fun canShowDes(): Boolean {
        return score == 0.0 && TextUtils.isEmpty(gameTag) && TextUtils.isEmpty(serviceTime)
    }

    /**
     * Same check as canShowDes but ignores gameTag.
     */
    fun canShowDes2(): Boolean {
        return score == 0.0 && TextUtils.isEmpty(serviceTime)
    }

    /**
     * Only the value 1 counts as a BT game.
     */
    fun isBt(): Boolean {
        return isBtGame == 1
    }

    /**
     * Yields only dateStr, ignoring every other field.
     */
    override fun toString(): String {
        return dateStr
    }
}
