/*
 * Withdrawal page data; @Parcelize generates the parcel code from the constructor properties, so
 * the bean can travel in an Intent or Bundle.
 */
package com.dalsalor.zero.bean.withdraw

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 收益提现页数据
 */
@Parcelize
data class ProfitWithdrawBean(
    //可提现余额（元）
    var balance: Double = 0.0,
    //兑换比例说明
    var ttbExchange: Int = 0,
    var ttbExchangeExplain: String = "",
    //是否设置了支付密码 0否 1是
    var payPassword: Int = 0,
    //提现账户状态
    var status: Int = 0,
    //审核中的提现笔数
    var withdrawInCount: Int = 0,
    //持有平台币数量
    var ttb: String = ""
) : Parcelable {
    /**
     * Only payPassword 1 means a password is set.
     */
    fun hasPayPassword(): Boolean = payPassword == 1
}
