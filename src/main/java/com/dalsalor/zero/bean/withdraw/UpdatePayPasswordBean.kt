package com.dalsalor.zero.bean.withdraw

/**
 * 修改支付密码
 */
data class UpdatePayPasswordBean(
    /**
     * 修改标识
     */
    val status : Int = 0
)
