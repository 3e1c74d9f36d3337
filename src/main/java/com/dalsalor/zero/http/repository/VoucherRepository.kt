/*
 * Builds voucher requests on the shared requester: each method adds its parameters in order, then
 * runs one GET or POST against a single server endpoint.
 */
package com.dalsalor.zero.http.repository

/**
 * 优惠券仓库 - 优惠券
 */
object VoucherRepository : BaseRepository() {

    suspend fun getMyVoucher(status: Int) = newRequester()
        .addParam("status", status)
        .doGet {
            /**
             * 我的优惠券
             */
            httpServer.getMyVoucherList(it)
        }

    suspend fun postGetVoucher(voucherId : Int) = newRequester()
        .addParam("voucherId", voucherId)
        .encode()
        .doPost {
            httpServer.getVoucher(it)
        }

    /**
     * The single game user id is wrapped in a one-element list under gameUserIdList, the batch
     * endpoint's list parameter.
     */
    suspend fun subAccountReceiveVoucher(voucherId: Int, gameId: Int, gameUserId: String) =
        newRequester()
            .addParam("voucherId", voucherId)
            .addParam("gameId", gameId)
            .addParam("gameUserIdList", listOf(gameUserId))
            .doPost {
                httpServer.batchGetAppVoucher(it)
            }

}
