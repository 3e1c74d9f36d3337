/*
 * Fetches one game's detail by sending gameId as a query parameter to the second HTTP server and
 * returning its wrapped GameInfoResult.
 */
package com.dalsalor.zero.http.repository

import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.details.GameInfoResult

object GameDetailRepository : BaseRepository() {

    /**
     * 获取副游游戏详情
     */
    suspend fun getGameDetail(gameId: Int): BaseDataModel<GameInfoResult> {
        return newRequester()
            .addParam("gameId", gameId)
            .doGet { getHttpServer2().getGameDetailData(it) }
    }
}
