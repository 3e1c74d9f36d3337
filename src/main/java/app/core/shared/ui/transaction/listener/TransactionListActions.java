package app.core.shared.ui.transaction.listener;

/**
 * The actions of the account trading list's header (layout/fragment_transaction_list): sell an
 * account, my trades, my favourites, and the sort choice.
 */
public interface TransactionListActions {
    void onSellClick();

    void onMineClick();

    void onFavoritesClick();

    void onChangeSort();
}
