package com.dalsalor.zero.bean.transaction

/**
 * 出售账号
 */
data class SaleAccountBean(
    /**
     * 出售账号id
     */
    val id: String = ""
)
