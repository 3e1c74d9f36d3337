package app.ui.callback;

/**
 * Click on the "get" button of a voucher card; receives the voucher id.
 */
public interface CardClickListener {
    void get(int id);
}
