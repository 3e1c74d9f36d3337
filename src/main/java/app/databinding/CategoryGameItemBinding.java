/*
 * Binds one category game entry to a list row. The constructor maps the inflated views into slots,
 * setCategoryGame stores the entry and marks it dirty, and executeBindings later copies the icon,
 * service time, tag text and score into the views. A long bit mask, guarded by this object's lock,
 * records what changed: 0x1 for a new entry and 0x2 for a full invalidation. executeBindings reads
 * the mask and clears it in one step. A score of exactly zero hides the score text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.NumberUtils;

import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.category.CategoryGameBean;

public class CategoryGameItemBinding extends CategoryGameBindingBase {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        // Slots 5 to 7 are found through these ids; the root in slot 0 and slots 1 to 4 are filled
        // by the mapping without this table.
        viewIds.put(R.id.tv_game_name, 5);
        viewIds.put(R.id.mid, 6);
        viewIds.put(R.id.bottom_tag, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CategoryGameItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count, one more than the highest index 7 that the other constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }
    public CategoryGameItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[7]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceTimeText.setTag(null);
        this.gameTagText.setTag(null);
        this.scoreText.setTag(null);
        // invalidateAll runs last, so the first executeBindings fills every view even before any
        // entry is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, because 0x2 alone already passes the 0x3 test in
                // executeBindings.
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
        // Only variable id 8 is handled, and any other id returns false so the caller knows
        // nothing was stored. A value that is not a CategoryGameBean fails the cast with
        // ClassCastException.
        if (8 == variableId) {
            setCategoryGame((CategoryGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryGame(@Nullable CategoryGameBean CategoryGame) {
        // The field is written before the flag is raised, so the pass triggered by that flag reads
        // the new entry.
        this.mCategoryGame = CategoryGame;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of property 8 and schedules a rebind; the views change on a
        // later pass, not inside this call.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A setter that runs during the rest of
        // this method raises a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameIconUrl = null;
        java.lang.String gameTagList = null;
        double scoreD0 = 0;
        java.lang.String gameScoreStrD3 = null;
        boolean gameScoreShowGame0 = false;
        com.dalsalor.zero.bean.category.CategoryGameBean categoryGame = this.mCategoryGame;
        java.lang.String categoryGameScore = null;
        java.lang.String gameScoreD2StrD3 = null;

        // Either bit of 0x3 recomputes every value. For a score of 4.5, score != 0 makes the text
        // visible and fills it with the fraction string built from NumberUtils.formatScore(4.5). A
        // score of exactly 0 hides it.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entry every string stays null and the score stays 0, so the texts
                // and icon are cleared and the score is hidden.
                if (categoryGame != null) {
                    // read categoryGame.serviceTime
                    gameScoreStrD3 = categoryGame.getServiceTime();
                    // read categoryGame.iconUrl
                    gameIconUrl = categoryGame.getIconUrl();
                    // read categoryGame.gameTag
                    gameTagList = categoryGame.getGameTag();
                    // read categoryGame.score
                    scoreD0 = categoryGame.getScore();
                }


                // read categoryGame.score != 0
                gameScoreShowGame0 = (scoreD0) != (0);

                // read NumberUtils.formatScore(categoryGame.score)
                categoryGameScore = NumberUtils.formatScore(scoreD0);


                // read @string/fraction
                gameScoreD2StrD3 = scoreText.getResources().getString(R.string.fraction, (categoryGameScore));
        }

        // The same 0x3 test guards the writes, so values are only pushed after they were
        // recomputed above.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.iconImage, gameIconUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTimeText, gameScoreStrD3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTagText, gameTagList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, gameScoreD2StrD3);
            // Visibility follows score != 0, which is also computed for a null entry.
            VisibilityBindingAdapters.setViewVisibility(this.scoreText, gameScoreShowGame0);
        }
    }
    /**
     * This starts with every bit set. The constructor's invalidateAll overwrites it with 0x2
     * before any pass, because field initializers run right after super() returns.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
