package app.buyaccount.order

/**
 * Actions of the buy-account screen: retry a failed load, close the tip bar, change the sort.
 */
interface OrderStatusCallback {

    fun onRetry()

    fun onClose()

    fun onChangeSort()
}
