package com.dalsalor.zero.bean.recharge

import com.dalsalor.zero.base.BaseModel

/**
 * 省钱卡下单结果
 */
class RechargeData : BaseModel() {
    /**
     * The order: its id (for the status query) and the H5 pay page to open.
     */
    var data: RechargeOrder? = null
}

data class RechargeOrder(
    var orderId: String = "",
    var url: String = ""
)
