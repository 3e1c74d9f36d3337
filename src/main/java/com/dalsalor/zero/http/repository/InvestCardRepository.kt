/*
 * Loads everything an invest card page needs in one call. getInvestCardPageData first gets the
 * enabled card type codes. It then fetches voucher data and three card lists at the same time on
 * the IO dispatcher and merges them into a MergeInvestData. Each card list is fetched only when
 * its type code appears in the list. Any failed step throws, and the outer runCatching turns that
 * into a printed stack trace and a null result.
 */
package com.dalsalor.zero.http.repository

import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.card.MoneyCardBean
import com.dalsalor.zero.bean.card.SuperCardListBean
import com.dalsalor.zero.bean.card.ZeroCardListBean
import com.dalsalor.zero.bean.invest.MergeInvestData
import com.dalsalor.zero.bean.voucher.InvestCard
import com.dalsalor.zero.enums.InvestCardType
import com.dalsalor.zero.manager.DemandManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object InvestCardRepository : BaseRepository() {

    /**
     * GET parameters built once from an empty map and reused by the switch, super and zero
     * requests.
     */
    private val defaultGetParams = BasePresenter.setGetParams(hashMapOf())

    suspend fun getInvestCardPageData(): MergeInvestData? {
        return kotlin.runCatching {
            // Resolved before the parallel block because three of the fetches read this list to
            // decide whether to call the server at all.
            val investCardTypes = getInvestCardList()
            withContext(Dispatchers.IO) {
                // All four requests start at once; if any child throws, its siblings are cancelled
                // and the error reaches getOrElse, so callers get null rather than partial data.
                val investCardVoucherDataDeferred = async { getInvestCardVoucherData() }
                val zeroInvestCardDataDeferred = async { getZeroInvestCardData(investCardTypes) }
                val superInvestCardDataDeferred = async { getSuperInvestCardData(investCardTypes) }
                val normalInvestCardDataDeferred = async { getNormalInvestCardData(investCardTypes) }

                MergeInvestData(
                    cardList = investCardTypes,
                    investVoucherData = investCardVoucherDataDeferred.await(),
                    zeroCardListBean = zeroInvestCardDataDeferred.await(),
                    superCardListBean = superInvestCardDataDeferred.await(),
                    normalCardListBean = normalInvestCardDataDeferred.await()
                )
            }
        }.getOrElse {
            it.printStackTrace()
            null
        }
    }

    // Uses the cached switch list when present, otherwise asks the server
    private suspend fun getInvestCardList(): List<Int> {
        val demandSwitchBean = DemandManager.instance.demandSwitch.value
        
        if (!demandSwitchBean?.investCardList.isNullOrEmpty()) {
            return demandSwitchBean?.investCardList ?: listOf()
        }

        val data = httpServer.getDemandSwitchData(defaultGetParams)
        // A failed response or an empty type list counts as an error and ends the whole page load.
        if (data.isFail || data.data!!.investCardList.isEmpty()) {
            throw IllegalStateException()
        }

        return data.data!!.investCardList
    }

    private suspend fun getInvestCardVoucherData(): InvestCard {
        // The voucher request always carries renew=true.
        val data = httpServer.getInvestCardVoucherData(BasePresenter.setGetParams(hashMapOf<String, Any>().apply {
            put("renew", true)
        }))
        if (!data.isSuccess) {
            throw IllegalStateException()
        }

        return data.data
    }

    private suspend fun getNormalInvestCardData(investCardTypes: List<Int>): PageData<MoneyCardBean>? {
        // For example, if the list holds only the SUPER code, this returns null without a request.
        if (investCardTypes.contains(InvestCardType.NORMAL.type).not()) {
            return null
        }

        // This is the one request built with POST parameters, and its result is read from dataPage
        // instead of data.
        val data = httpServer.getInvestCardList(BasePresenter.setPostParams(hashMapOf()))
        if (!data.isSuccess) {
            throw IllegalStateException()
        }

        return data.dataPage
    }

    private suspend fun getSuperInvestCardData(investCardTypes: List<Int>): SuperCardListBean? {
        if (investCardTypes.contains(InvestCardType.SUPER.type).not()) {
            return null
        }

        val data = httpServer.getSuperInvestCardList(defaultGetParams)
        if (!data.isSuccess) {
            throw IllegalStateException()
        }

        return data.data
    }

    private suspend fun getZeroInvestCardData(investCardTypes: List<Int>): ZeroCardListBean? {
        if (investCardTypes.contains(InvestCardType.ZERO.type).not()) {
            return null
        }

        // A missing ZERO code skips this request, leaving zeroCardListBean null in the merged
        // result.
        val data = httpServer.getTtbInvestCard(defaultGetParams)
        if (!data.isSuccess) {
            throw IllegalStateException()
        }

        return data.data
    }
}
