/*
 * Bundles an invest voucher, a list of card ids and three optional card lists into one immutable
 * value.
 */
package com.dalsalor.zero.bean.invest

import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.card.MoneyCardBean
import com.dalsalor.zero.bean.card.SuperCardListBean
import com.dalsalor.zero.bean.card.ZeroCardListBean
import com.dalsalor.zero.bean.voucher.InvestCard

/**
 * Only the three card list fields may be null.
 */
data class MergeInvestData(
    val cardList: List<Int>,
    val investVoucherData: InvestCard,
    val zeroCardListBean: ZeroCardListBean?,
    val superCardListBean: SuperCardListBean?,
    val normalCardListBean: PageData<MoneyCardBean>?
)
