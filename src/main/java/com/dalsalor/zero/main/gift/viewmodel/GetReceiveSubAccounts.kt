/*
 * Extension on GiftClaimViewModel that fetches sub-account claim data for a gift, then the game's
 * detail, and publishes both together.
 */
package com.dalsalor.zero.main.gift.viewmodel

import app.gift.viewmodel.GiftClaimViewModel
import com.dalsalor.zero.http.repository.GameDetailRepository
import com.dalsalor.zero.http.repository.GiftRepository

/**
 * 其他账号领取指定游戏礼包
 */
suspend fun GiftClaimViewModel.getReceiveSubAccounts(
    giftId: Int,
    gameId: Int
) {
    val bean = GiftRepository.getReceiveSubAccounts(giftId)
    val detail = GameDetailRepository.getGameDetail(gameId)
    // The pair puts the game detail first and the sub-account bean second, so observers of
    // detailResult must unpack it in that order.
    detailResult.postValue(detail to bean)
}
