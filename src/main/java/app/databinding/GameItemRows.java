package app.databinding;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.zero.base.BindingCustomAttribute;
import com.dalsalor.zero.bean.details.GameTagListBean;

import app.search.item.GameItemViewModel;

import java.util.List;

/**
 * The game row bound from a GameItemViewModel, shared by item_sarch_result (ItemSarchResultBinding)
 * and item_search_popular_game (ItemSearchPopularGameBinding2): icon, name with the BT mark, the tag
 * words, the open-server time, the score (only when the game has one) and the coloured game tags.
 * Field n of the item registers in slot n and sets dirty bit n; 0x300 (a new item or a full rebind)
 * rereads every field.
 */
final class GameItemRows {

    /** The binding's own updateRegistration(int, Observable). */
    interface Registration {
        boolean update(int localFieldId, Observable observable);
    }

    private GameItemRows() {
    }

    static void bind(long dirtyFlags, GameItemViewModel item, Registration registration,
                     ImageView icon, TextView name, ImageView btMark, TextView tagWords,
                     TextView serviceTime, TextView score, OrderLayout orderLayout) {
        if ((dirtyFlags & 0x301L) != 0) {
            ObservableField<String> itemGameName = item != null ? item.getGameName() : null;
            registration.update(0, itemGameName);
            TextViewBindingAdapter.setText(name, itemGameName != null ? itemGameName.get() : null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ObservableBoolean itemBt = item != null ? item.getBt() : null;
            registration.update(1, itemBt);
            VisibilityBindingAdapters.setViewVisibility(btMark, itemBt != null && itemBt.get());
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ObservableField<List<String>> itemTags = item != null ? item.getTags() : null;
            registration.update(2, itemTags);
            List<String> tags = itemTags != null ? itemTags.get() : null;
            // e.g. ["角色", "仙侠"] reads "角色 仙侠"; a null list clears the line.
            TextViewBindingAdapter.setText(tagWords, tags != null ? TextUtils.join(" ", tags) : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ObservableField<String> itemServiceTime = item != null ? item.getServiceTime() : null;
            registration.update(3, itemServiceTime);
            TextViewBindingAdapter.setText(serviceTime, itemServiceTime != null ? itemServiceTime.get() : null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ObservableField<String> itemScore = item != null ? item.getScore() : null;
            registration.update(4, itemScore);
            TextViewBindingAdapter.setText(score, itemScore != null ? itemScore.get() : null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ObservableField<List<GameTagListBean>> itemGameTags = item != null ? item.getGameTags() : null;
            registration.update(5, itemGameTags);
            List<GameTagListBean> gameTags = itemGameTags != null ? itemGameTags.get() : null;
            BindingCustomAttribute.setTagViewColor(orderLayout, gameTags);
            VisibilityBindingAdapters.setViewVisibility(orderLayout, gameTags != null && !gameTags.isEmpty());
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ObservableField<String> itemIconUrl = item != null ? item.getIconUrl() : null;
            registration.update(6, itemIconUrl);
            ImageBindingAdapter.loadImage(icon, itemIconUrl != null ? itemIconUrl.get() : null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ObservableField<Boolean> itemHasScore = item != null ? item.getHasScore() : null;
            registration.update(7, itemHasScore);
            // The score text is built even for 0; it shows only for a game that has a score.
            VisibilityBindingAdapters.setViewVisibility(score, itemHasScore != null && Boolean.TRUE.equals(itemHasScore.get()));
        }
    }
}
