/*
 * Wraps the gift endpoints of the second HTTP server: listing a game's gifts and one gift's
 * detail, listing the sub-accounts that can receive a gift, receiving it, and changing the default
 * sub-account. Each suspend call starts from a fresh requester, adds its parameters, then hands
 * the built query (doGet) or body (doPost) to one service method and returns the server's
 * BaseDataModel as is. The paged gift list is the exception: it returns LiveData built from a
 * paging flow instead of suspending.
 */
package com.dalsalor.zero.http.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.util.StringUtils
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.bean.gift.GiftDetailBean
import com.dalsalor.zero.bean.gift.MyGiftBean
import com.dalsalor.zero.bean.gift.ReceivableSubAccountBean
import com.dalsalor.zero.bean.gift.ReceiveGiftResultBean
import com.dalsalor.zero.bean.gift.SubAccountReceiveBean
import kotlinx.coroutines.CoroutineScope

object GiftRepository : BaseRepository() {

    /**
     * 游戏礼包列表
     */
    suspend fun getGameGiftList(gameId: Int, gameUserId: String): BaseDataModel<List<GiftBean>> {
        return newRequester()
            .addParam("gameUserId", gameUserId)
            .addParam("gameId", gameId)
            .doPost { requestBody -> getHttpServer2().getGiftList(requestBody) }
    }


    /**
     * 礼包详情
     */
    suspend fun getGiftDetail(id: Int, gameUserId: String?): BaseDataModel<GiftDetailBean> {
        return newRequester().apply {
            // gameUserId is added only when StringUtils.isNotEmpty accepts it, so a null or empty
            // value leaves the key out instead of sending it blank; the !! runs only after that
            // check.
            if (StringUtils.isNotEmpty(gameUserId)) {
                addParam("gameUserId", gameUserId!!)
            }
        }
            .addParam("id", id)
            .doPost { requestBody -> getHttpServer2().getGiftDetail(requestBody) }
    }

    /**
     * 我的礼包列表
     */
    fun getMyGiftList(scope: CoroutineScope): LiveData<PagingData<MyGiftBean>> {
        // Pages hold 20 items; cachedIn shares the loaded pages inside scope, so new observers
        // reuse them, and they are dropped once that scope is cancelled.
        return newPagingRequester()
            .setPageSize(20)
            .doGet { getHttpServer2().getMyGiftList(it) }
            .cachedIn(scope)
            .asLiveData()
    }

    /**
     * 礼包可领取的分游戏账号列表
     */
    suspend fun getReceivableSubAccounts(gameId: Int): BaseDataModel<List<ReceivableSubAccountBean>> {
        return newRequester()
            .addParam("gameId", gameId)
            .doGet { getHttpServer2().getGiftAccountList(it) as BaseDataModel<List<ReceivableSubAccountBean>> }
    }

    /**
     * 查询礼包可领取账号
     */
    suspend fun getReceiveSubAccounts(giftId: Int): BaseDataModel<List<SubAccountReceiveBean>> {
        return newRequester()
            .addParam("giftId", giftId)
            .doGet { getHttpServer2().getGiftGameUserList(it) as BaseDataModel<List<SubAccountReceiveBean>> }
    }

    /**
     *  领取礼包
     */
    suspend fun receiveGift(
        giftId: Int,
        pfGameId: Int,
        gameUserId: String?
    ): BaseDataModel<ReceiveGiftResultBean> {
        return newRequester()
            .addParam("giftId", giftId)
            .addParam("pfgameid", pfGameId)
            .addParam("timestamp", System.currentTimeMillis())
            .apply {
                // As in getGiftDetail, gameUserId is sent only when non-empty; apply returns the
                // same requester, so the chain continues to doPost.
                if (StringUtils.isNotEmpty(gameUserId)) {
                    addParam("gameUserId", gameUserId!!)
                }
            }
            .doPost { requestBody -> getHttpServer2().receiveGift(requestBody) }
    }

    /**
     * 更换默认分游戏账号
     */
    suspend fun updateDefaultSubAccount(gameId: Int, gameUserId: String): BaseDataModel<Any> {
        // Both gameId and gameUserId are required here, unlike the optional gameUserId of the
        // detail and receive calls.
        return newRequester()
            .addParam("gameId", gameId)
            .addParam("gameUserId", gameUserId)
            .doPost { requestBody -> getHttpServer2().addDefaultAccount(requestBody) }
    }


}
