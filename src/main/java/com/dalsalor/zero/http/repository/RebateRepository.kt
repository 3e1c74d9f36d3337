/*
 * Fetches a user's rebate records and a game's welfare list. Each method builds a request with
 * newRequester, adds its query parameters, and makes the server call inside the doGet block,
 * passing the block's argument on to it.
 */
package com.dalsalor.zero.http.repository

import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.welfare.GameWelfareResult
import com.dalsalor.zero.bean.welfare.RebateListResult

object RebateRepository : BaseRepository() {

    /**
     * 获取返利信息列表
     */
    suspend fun getRebateData(pageNo: Int, pageSize: Int, status: Int): BaseDataModel<PageData<RebateListResult>> =
        newRequester()
            .addParam("status", status)
            .addParam("pageNo", pageNo)
            .addParam("pageSize", pageSize)
            .doGet {
                // The status filter and the paging values pageNo and pageSize travel as
                // parameters, so the caller picks the page and its size.
                getHttpServer2().getUserApplyPage(it) as BaseDataModel<PageData<RebateListResult>>
            }

    /**
     * 获取福利数据
     */
    suspend fun getWelfareList(gameId: Int): BaseDataModel<List<GameWelfareResult>> = newRequester()
        .addParam("gameId", gameId)
        .doGet {
            // Only gameId is added, and the reply is a plain list rather than a page.
            getHttpServer2().getWelfareStarList(it)
        }
}
