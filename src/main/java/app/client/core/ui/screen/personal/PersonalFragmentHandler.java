package app.client.core.ui.screen.personal;

/**
 * The actions of the personal tab's views, as MineFragmentBinding calls them: the profile, the
 * three header icons, the coin, voucher and gift counters and the six menu items.
 */
public interface PersonalFragmentHandler {
    /** Profile (avatar row). */
    void hideLoading();

    /** First header icon. */
    void onDestroy2();

    /** Second header icon. */
    void onRefreshComplete();

    /** Third header icon. */
    void onRetry4();

    /** Coin counter. */
    void showContent();

    /** Voucher counter. */
    void showError();

    /** Gift counter. */
    void showEmpty();

    /** First menu item. */
    void showLoading();

    /** Second menu item. */
    void onStart2();

    /** Third menu item. */
    void onPause();

    /** Fourth menu item. */
    void onStop();

    /** Fifth menu item. */
    void onResume2();

    /** Sixth menu item. */
    void onLoadMore();
}
