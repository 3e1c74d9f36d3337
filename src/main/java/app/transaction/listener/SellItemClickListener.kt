package app.transaction.listener

/**
 * Actions on a row of my sold accounts; position is the row's adapter position.
 */
interface SellItemClickListener {
    fun openDetail(position: Int)
    fun openMyCoin(position: Int)
    fun confirmCancelReview(position: Int)
    fun showChangePriceDialog(position: Int)
    fun confirmSetOffShelf(position: Int)
    fun confirmDelete(position: Int)
}
