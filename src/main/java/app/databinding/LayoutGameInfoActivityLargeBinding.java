/*
 * Fills the large game header from one GameInfoResult. executeBindings pushes its icon, name,
 * short description, size, player count, score and gift state into the views held by the
 * GameInfoLargeBinding superclass. setGameInfo, also reached through setVariable with id 12,
 * stores the game, raises bit 0 and schedules a rebind; invalidateAll raises bit 1. Either bit
 * makes the next executeBindings rewrite all eight bound views together, after it has read and
 * cleared the dirty bits under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.details.GameInfoResult;

/**
 * Binding of layout/layout_game_info_activity_large (GameInfoLargeBinding): the large game header
 * read from a GameInfoResult. Icon, name, short description, size, players, score (only for a
 * scored game), description, and the gift mark when the game has gifts.
 */
public class LayoutGameInfoActivityLargeBinding extends GameInfoLargeBinding {

    /**
     * This layout has no include tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the mapBindings array; slots 9 to 12 hold views
        // reached only by id, which no expression writes.
        sViewsWithIds.put(R.id.header_layout, 9);
        sViewsWithIds.put(R.id.info_layout, 10);
        sViewsWithIds.put(R.id.bottom_layout, 11);
        sViewsWithIds.put(R.id.tag_layout, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutGameInfoActivityLargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in 0, the bound views binding_1 to binding_8, and the id views in 9
        // to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutGameInfoActivityLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order rather than slot order, so slots are
        // passed as 9, 10, 11, 1, 8, 12, then 2 to 7.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Each bound view's mapping tag is cleared once it has been found, freeing setTag on it.
        this.descriptionText.setTag(null);
        this.downloadCountText.setTag(null);
        this.gameIcon.setTag(null);
        this.gameNameText.setTag(null);
        this.gameSizeText.setTag(null);
        this.gameTypeText.setTag(null);
        this.giftIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        // The first pass runs even before a game is set, and shows the null-game state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 means refresh everything; bit 0 is kept for a changed gameInfo, as the flag
            // mapping below records.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id of gameInfo
        if (12 == variableId) {
            setGameInfo((GameInfoResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable GameInfoResult GameInfo) {
        // The field is assigned before the flag is raised, so any pass that sees the flag reads
        // the new game.
        this.mGameInfo = GameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that variable 12 changed.
        notifyPropertyChanged(12);
        // Several calls before the pass merge into one, because bits are OR-ed and a rebind that
        // is already pending is not queued twice.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view in a pass comes from the same game object.
        GameInfoResult gameInfo = mGameInfo;
        String gameInfoGameIcon = null;
        String gameInfoGameName = null;
        String gameInfoShortdesc = null;
        String gameInfoSize = null;
        String gameInfoPlayersNum = null;
        String gameInfoScore = null;
        boolean gameInfoShowScore = false;
        String gameInfoDesc = null;
        boolean gameInfoHasGift = false;

        // Mask 0x3 covers both bits: after setGameInfo the flags are 0x1 and 0x1 & 0x3 = 1, and
        // after invalidateAll 0x2 & 0x3 = 2, so either case rebinds.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null game every text is cleared and the score and gift mark are hidden.
                if (gameInfo != null) {
                    gameInfoGameIcon = gameInfo.getGameIcon();
                    gameInfoGameName = gameInfo.getGameName();
                    gameInfoShortdesc = gameInfo.getShortdesc();
                    gameInfoSize = gameInfo.getSize();
                    // String.valueOf turns the players count into the text shown, for example 1500
                    // becomes "1500".
                    gameInfoPlayersNum = String.valueOf(gameInfo.getPlayersNum());
                    gameInfoScore = gameInfo.getScore();
                    // The score text is always written but is made visible only when isShowScore
                    // is true.
                    gameInfoShowScore = gameInfo.isShowScore();
                    gameInfoDesc = gameInfo.getDesc();
                    // A gift count of 0 hides the gift icon; any positive count, for example 3,
                    // shows it.
                    gameInfoHasGift = gameInfo.getGiftCount() > 0;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no game set, the image loader is given a null address.
            ImageBindingAdapter.loadImage(this.gameIcon, gameInfoGameIcon);
            TextViewBindingAdapter.setText(this.gameNameText, gameInfoGameName);
            TextViewBindingAdapter.setText(this.gameTypeText, gameInfoShortdesc);
            TextViewBindingAdapter.setText(this.gameSizeText, gameInfoSize);
            TextViewBindingAdapter.setText(this.downloadCountText, gameInfoPlayersNum);
            TextViewBindingAdapter.setText(this.scoreText, gameInfoScore);
            VisibilityBindingAdapters.setViewVisibility(this.scoreText, gameInfoShowScore);
            TextViewBindingAdapter.setText(this.descriptionText, gameInfoDesc);
            VisibilityBindingAdapters.setViewVisibility(this.giftIcon, gameInfoHasGift);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
