/*
 * A game gift row.
 */
package com.dalsalor.zero.bean.gift

/**
 * 游戏礼包
 */
data class GiftBean(
    var id: Int = 0,
    var name: String = "",
    var content: String = "",
    var giftType: Int = 0,
    //转游礼包对应的商品id
    var goodsId: Int = 0,
    //领取状态 1可领取 0已领取
    var status: Int = 0
) {
    /**
     * Claimable only when status is 1; 0 or any other value means not claimable.
     */
    fun canGet(): Boolean {
        return status == 1
    }
}
