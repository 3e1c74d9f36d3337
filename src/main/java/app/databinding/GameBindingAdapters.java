package app.databinding;

import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Binding adapters of the home game block (layout_banner_game).
 */
public final class GameBindingAdapters {

    private GameBindingAdapters() {
    }

    /**
     * One line per recommendation in the flipper, which turns through them when there are more
     * than one. A null list leaves it empty.
     */
    public static void setFlipperTexts(ViewFlipper flipper, List<String> texts) {
        flipper.stopFlipping();
        flipper.removeAllViews();
        if (texts == null) return;
        for (String text : texts) {
            TextView line = new TextView(flipper.getContext());
            line.setText(text);
            flipper.addView(line);
        }
        if (texts.size() > 1) flipper.startFlipping();
    }
}
