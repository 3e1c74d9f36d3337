package app.databinding;

import android.widget.TextView;

import java.util.List;

/**
 * Binding adapters of the voucher and game layouts: the amount of a voucher and a list of tags.
 */
public final class MoneyTextFormatter {

    private MoneyTextFormatter() {
    }

    /**
     * Shows a voucher amount (whole yuan) as its number.
     */
    public static void setMoney(TextView view, int money) {
        view.setText(String.valueOf(money));
    }

    /**
     * Same as {@link #setMoney(TextView, int)}; the name used by the item_voucher binding.
     */
    public static void applyMoney(TextView view, int money) {
        setMoney(view, money);
    }

    /**
     * Shows at most two tags, joined by " | ".
     */
    public static void setTextList(TextView view, List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            view.setText("");
            return;
        }
        view.setText(tags.size() == 1 ? tags.get(0) : tags.get(0) + " | " + tags.get(1));
    }
}
