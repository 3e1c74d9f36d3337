/*
 * Wraps the pinned-game card view so a caller can show one game in it and react to taps on it. A
 * ContentListDataBean goes in through setGame or the instance bind, which sets dirty bit 0x1 and
 * asks for a rebind. executeBindings later copies the game's icon and name into the views. The tag
 * line and the click listener are never touched by the binding and are set directly by the caller.
 * The setters and executeBindings share mDirtyFlags under the object's lock, so several changes
 * made before a frame merge into one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

/**
 * Binding of layout/item_game_topic_top: the pinned game card of a type-1 topic (icon, name, tag line); callers: GameTopicActivity.
 */
public class ItemGameTopicTopBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_game_icon, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.tv_tag, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivGameIcon;
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    public final android.widget.TextView tvTag;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.dalsalor.zero.bean.details.ContentListDataBean mGame;
    /**
     * Bit 0x1 marks the game as changed and bit 0x2 is the whole-binding refresh. Starting at -1
     * keeps every bit set until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public ItemGameTopicTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGameTopicTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.ivGameIcon = (android.widget.ImageView) bindings[1];
        this.tvGameName = (android.widget.TextView) bindings[2];
        this.tvTag = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first frame or executePendingBindings fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets both bits, so the next pass treats the game as changed even if setGame was
            // never called.
            mDirtyFlags = 0x3L;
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
        // The game is set only through setGame, and a generic variable id is never accepted.
        return false;
    }

    public void setGame(@Nullable com.dalsalor.zero.bean.details.ContentListDataBean game) {
        this.mGame = game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.details.ContentListDataBean getGame() {
        return mGame;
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
        com.dalsalor.zero.bean.details.ContentListDataBean game = mGame;
        // Runs only when the game bit is set and a game is present. After setGame(null) the icon
        // and name keep what they last showed, and tvTag is never written here.
        if ((dirtyFlags & 0x1L) != 0 && game != null) {
            ImageBindingAdapter.loadImage(ivGameIcon, game.getGameIcon());
            tvGameName.setText(game.getGameName());
        }
    }

    /** Binds the pinned game; the tag line is set by the caller. */
    public void bind(@Nullable com.dalsalor.zero.bean.details.ContentListDataBean game) {
        setGame(game);
        // Runs the pending pass at once instead of on the next frame, so the views already show
        // the game when this method returns.
        executePendingBindings();
    }

    /** A tap anywhere on the card. */
    public void setOnGameClickListener(@Nullable View.OnClickListener listener) {
        mboundView0.setOnClickListener(listener);
    }

    @NonNull
    public static ItemGameTopicTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always inflated unattached and then added by hand, so attachToRoot true requires a
        // non-null root.
        View view = inflater.inflate(R.layout.item_game_topic_top, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemGameTopicTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameTopicTopBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new ItemGameTopicTopBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
