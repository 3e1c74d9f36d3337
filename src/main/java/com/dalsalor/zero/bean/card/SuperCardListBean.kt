package com.dalsalor.zero.bean.card

/**
 * 超级省钱卡列表
 */
data class SuperCardListBean(
    var list: List<SuperCardBean> = emptyList()
)
