/*
 * Receives the actions an order record row forwards; every action except showLoginMethod takes a
 * position.
 */
package app.buyaccount.order

interface BuyAccountOrderCallback {

    /**
     * 打开登录信息
     */
    fun showLoginMethod()

    /**
     * 删除账号对应的订单
     */
    fun deleteBuyAccountOrder(position: Int)

    /**
     * 跳转到账号详情
     */
    fun jumpAccountDetail(position: Int)

    /**
     * 查看二级密码
     */
    fun showSecondPassword(position: Int)

    /**
     * 支付账号对应的订单
     */
    fun payBuyAccountOrder(position: Int)
}
