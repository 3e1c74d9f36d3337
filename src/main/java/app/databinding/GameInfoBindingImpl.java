/*
 * Binds a game-info header from a GameInfoResult: an icon, the name, tag text, colored game tags,
 * an image shown only when isBT is true, and an included score layout. setGameInfo stores the bean
 * and sets bit 0x2. executeBindings takes and clears the flags under the lock, reads each bean
 * field once, and pushes the values to views through binding adapters when the bean bit or the
 * full-rebind bit 0x4 is set. The included LayoutGameScoreBinding is held as a contained binding.
 * Invalidation, pending checks, lifecycle owner and execution all cascade from here into it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BindingCustomAttribute;
import com.dalsalor.zero.bean.details.GameInfoResult;
import com.dalsalor.zero.bean.details.GameTagListBean;
import com.dalsalor.zero.bean.details.OnlineDataBean;

import java.util.List;

public class GameInfoBindingImpl extends GameInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits under the view in slot 1, and its binding fills slot 7. The 17 is the
        // total slot count, matching the mapBindings call below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_game_score"},
            new int[] {7},
            new int[] { com.dalsalor.huli.R.layout.layout_game_score});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 16 are found by id. Slots 2 to 6 are tagged views, and the pass below writes
        // data to some of them.
        sViewsWithIds.put(R.id.iv_background, 8);
        sViewsWithIds.put(R.id.cl_game, 9);
        sViewsWithIds.put(R.id.layout_game_name, 10);
        sViewsWithIds.put(R.id.cl_open_server, 11);
        sViewsWithIds.put(R.id.iv_open_server_tips, 12);
        sViewsWithIds.put(R.id.tv_open_server_tips, 13);
        sViewsWithIds.put(R.id.iv_open_server_arrow_tips, 14);
        sViewsWithIds.put(R.id.view_open_server, 15);
        sViewsWithIds.put(R.id.ll_container, 16);
    }
    
    // views
    @NonNull
    public final android.widget.ImageView ivGameIcon;

    public GameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public GameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange treats as layoutScore.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (com.dalsalor.zero.main.home.view.TagLinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (app.databinding.LayoutGameScoreBinding) bindings[7]
            , (com.dalsalor.common.view.OrderLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ViewFlipper) bindings[15]
            );
        this.clScore.setTag(null);
        this.clRoot.setTag(null);
        this.ivIcon.setTag(null);
        this.tvTags.setTag(null);
        // Registers layoutScore as contained in this binding, so its bindings run through
        // executeBindingsOn at the end of this binding's pass.
        setContainedBinding(this.layoutScore);
        // Slot 4 has no id entry, so it is a tagged view. It is held here rather than in the base
        // class.
        this.ivGameIcon = (android.widget.ImageView) bindings[4];
        this.ivGameIcon.setTag(null);
        this.olGameTags.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which the 0x6 mask in executeBindings picks up. Then it
                // invalidates the included score layout as well.
                mDirtyFlags = 0x4L;
        }
        layoutScore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work for this binding.
        if (layoutScore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled. Any other id returns false, which tells the caller the
        // value was not taken.
        if (8 == variableId) {
            setGameInfo((com.dalsalor.zero.bean.details.GameInfoResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable com.dalsalor.zero.bean.details.GameInfoResult GameInfo) {
        this.mGameInfo = GameInfo;
        synchronized(this) {
            // Bit 0x2 marks the bean as changed. notifyPropertyChanged then informs this binding's
            // listeners about property 8 before a rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public final boolean onScoreChanged(LayoutGameScoreBinding score, int fieldId) {
        // Field id 0 means every property of layoutScore changed. Only then is bit 0x1 set and
        // true returned. Changes to a single property are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onScoreChanged((LayoutGameScoreBinding) variable, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A setter running during this pass sets
        // fresh bits, and the next pass handles them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GameInfoResult gameInfo = this.mGameInfo;
        int playersNum = 0;
        // The 0x6 mask covers the bean bit and the full-rebind bit but not 0x1. After setGameInfo,
        // 0x2 & 0x6 = 0x2 and every view updates. A score-only change gives 0x1 & 0x6 = 0, so only
        // the included layout is rebound.
        long gameInfoChanged = dirtyFlags & 0x6L;
        List<GameTagListBean> gameTagList;
        boolean bt;
        String gameName;
        OnlineDataBean onlineData;
        boolean showScore;
        List<String> tagList;
        String gameIcon;
        String score;
        boolean showGameTags;
        if (gameInfoChanged != 0L) {
            boolean gameTagListEmpty = false;
            // With a null bean every value falls back to null, false or 0, so the views are
            // cleared rather than left showing the previous game.
            if (gameInfo != null) {
                gameTagList = gameInfo.getGameTagList();
                bt = gameInfo.isBT();
                gameName = gameInfo.getGameName();
                onlineData = gameInfo.getOnlineData();
                playersNum = gameInfo.getPlayersNum();
                showScore = gameInfo.isShowScore();
                tagList = gameInfo.getTagList();
                gameIcon = gameInfo.getGameIcon();
                score = gameInfo.getScore();
            } else {
                gameTagList = null;
                gameName = null;
                onlineData = null;
                score = null;
                tagList = null;
                gameIcon = null;
                bt = false;
                showScore = false;
            }
            // A null tag list leaves gameTagListEmpty false, so showGameTags is true. Only a
            // non-null empty list hides olGameTags; a null bean therefore still shows it.
            if (gameTagList != null) {
                gameTagListEmpty = gameTagList.isEmpty();
            }
            showGameTags = !gameTagListEmpty;
        } else {
            gameTagList = null;
            gameName = null;
            onlineData = null;
            score = null;
            tagList = null;
            gameIcon = null;
            bt = false;
            showGameTags = false;
            showScore = false;
        }
        if (gameInfoChanged != 0L) {
            // The third argument to loadImage is null for the icon.
            ImageBindingAdapter.loadImage(ivIcon, gameIcon, null);
            TagBindingAdapter.setTagText(tvTags, tagList, playersNum, onlineData);
            // Writes the score into the included binding. That layout's visibility is set
            // separately, on its root view, from showScore.
            layoutScore.setScore(score);
            VisibilityBindingAdapters.setViewVisibility(layoutScore.getRoot(), showScore);
            VisibilityBindingAdapters.setViewVisibility(ivGameIcon, bt);
            BindingCustomAttribute.setTagViewColor(olGameTags, gameTagList);
            VisibilityBindingAdapters.setViewVisibility(olGameTags, showGameTags);
            TextViewBindingAdapter.setText(tvGameName, gameName);
        }
        // Runs the included layout's own bindings within this same pass, so a score set above or a
        // change flagged by onScoreChanged reaches its views now.
        executeBindingsOn(layoutScore);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout is bound under the same lifecycle as this
        // one.
        this.layoutScore.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): score
        flag 1 (0x2L): gameInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
