/*
 * Holds one game entry of a content list, with its catalogue details, cover media, and attached
 * vouchers and gifts; as a data class it gets value equality and copy.
 */
package com.dalsalor.zero.bean.details

import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.bean.voucher.VoucherBase

/**
 * Only coverType, coverImage, videoPath and describe are nullable; every field has a default, so
 * the class can be built with no arguments.
 */
data class ContentListDataBean(
    var categoryName: String = "",
    var categoryid: Int = 0,
    var discount: Int = 0,
    var exchange: String = "",
    var gameDownUrl: String = "",
    var gameIcon: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var isBtGame: Int = 0,
    var onlineStatus: Int = 0,
    var openServerFirst: Int = 0,
    var openServerTimeStr: String = "",
    var score: Double = 0.0,
    var shortdesc: String = "",
    var vipTag: String = "",
    var gameTagList: List<GameTagListBean> = emptyList(),
    var tagList: List<String> = emptyList(),
    var discountFirst: String = "",
    var coverType: Int? = 0,
    var coverImage: String? = "",
    var videoPath: String? = "",
    var describe: String? = "",
    var gameType: Int = 0,
    var playersNum: Int = 0,
    var voucherLitVos: List<VoucherBase> = emptyList(),
    var giftVoList: List<GiftBean> = emptyList()
) {
    /**
     * True only when isBtGame is exactly 1; the default 0 and any other number give false.
     */
    fun isBT() = isBtGame == 1
}
