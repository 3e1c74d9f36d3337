package app.buyaccount.order

/**
 * Retry and close actions for an order status display.
 */
interface OrderStatusCallback {

    fun onRetry2()

    fun onClose()
}
