package com.dalsalor.zero.bean.gift

/**
 * 领取流程中传递的礼包信息
 */
data class GiftInfoBean(
    val giftId: Int,
    val giftType: Int,
    //是否从礼包详情页领取
    val isDetailPage: Boolean = false
)
