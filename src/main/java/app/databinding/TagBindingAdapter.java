package app.databinding;

import android.widget.TextView;

import com.dalsalor.zero.bean.details.OnlineDataBean;

import java.util.List;

/**
 * Binding adapter of the tag line in the game header (layout_game_info_header).
 */
public final class TagBindingAdapter {

    private TagBindingAdapter() {
    }

    /**
     * The tag words as in the other game rows (at most two, joined by " | "). The players count
     * and the online data reach the adapter with them; this line shows neither.
     */
    public static void setTagText(TextView view, List<String> tags, int playersNum, OnlineDataBean onlineData) {
        MoneyTextFormatter.setTextList(view, tags);
    }
}
