package com.dalsalor.zero.bean.card

/**
 * 平台币省钱卡列表
 */
data class ZeroCardListBean(
    var list: List<ZeroCardBean> = emptyList()
)
