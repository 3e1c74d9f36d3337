package app.transaction.listener

/**
 * Actions on a row of my bought accounts; position is the row's adapter position.
 */
interface TransactionBuyClickListener {
    fun openDetail(position: Int)
    fun showSecondPassword(position: Int)
    fun showLoginMethod()
    fun goToPay(position: Int)
    fun deleteTransaction(position: Int)
}
