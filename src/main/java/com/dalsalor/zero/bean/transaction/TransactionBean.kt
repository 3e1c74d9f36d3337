/*
 * Describes one account listing for sale, with amounts kept as strings; getters derive a
 * hash-wrapped game name and allow bargaining only when bargainingStatus is 1.
 */
package com.dalsalor.zero.bean.transaction

open class TransactionBean(

    /**
     * 账号金额
     */
    val accountAmount: String = "",

    /**
     * 是否支持议价
     */
    val bargainingStatus: Int = 0,

    /**
     * 游戏logo
     */
    val gameIcon: String = "",

    /**
     * 游戏名称
     */
    val gameName: String = "",

    /**
     * 游戏id
     */
    val gameid: Int = 0,

    /**
     * 商品id
     */
    val id: String = "",

    /**
     * 推介理由
     */
    val recommendReason: String = "",

    /**
     * 商品价格
     */
    val saleMoney: String = "",

    /**
     * 商品标题
     */
    val saleTradeTitle: String = ""
) {

    /**
     * For gameName "abc" this gives "#abc#"; an empty name gives "##".
     */
    val formatGameName get() = "#${gameName}#"

    /**
     * 是否允许议价
     */
    val isAllowBargaining get() = bargainingStatus == 1
}
