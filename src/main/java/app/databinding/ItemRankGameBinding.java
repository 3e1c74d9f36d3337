/*
 * Binds one game row of a ranking list to layout item_rank_game. The constructor finds the root
 * LinearLayout and five id views in the inflated tree, then marks every bit dirty so the first
 * frame fills the row. setItem stores a RankListBean result and sets bit 0x1, and requestRebind
 * schedules executeBindings. That pass takes and clears the flags under the lock and, when bit 0x1
 * was set, writes the item's icon, name and intro into their views. The click action skips the
 * flags and goes straight onto the root as a listener, and num and numIv are reached only through
 * their public fields.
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
import com.dalsalor.zero.bean.main.RankListBean;

/**
 * Binding of layout/item_rank_game (callers: RankItemHolder, RankListAdapter).
 */
public class ItemRankGameBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: num lands in bindings[1]
        // and game_intro in bindings[5]. A wrong slot hands out the wrong view or fails the cast.
        sViewsWithIds.put(R.id.num, 1);
        sViewsWithIds.put(R.id.num_iv, 2);
        sViewsWithIds.put(R.id.game_icon, 3);
        sViewsWithIds.put(R.id.game_name, 4);
        sViewsWithIds.put(R.id.game_intro, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView num;
    @NonNull
    public final android.widget.ImageView numIv;
    @NonNull
    public final android.widget.ImageView gameIcon;
    @NonNull
    public final android.widget.TextView gameName;
    @NonNull
    public final android.widget.TextView gameIntro;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Read by executeBindings; a null item blanks the name and intro and passes a null image
     * source.
     */
    @Nullable
    private RankListBean.DataPage.Result mItem;
    /**
     * Starts at -1 (all bits set) and is narrowed to 0x3 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemRankGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRankGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.num = (android.widget.TextView) bindings[1];
        this.numIv = (android.widget.ImageView) bindings[2];
        this.gameIcon = (android.widget.ImageView) bindings[3];
        this.gameName = (android.widget.TextView) bindings[4];
        this.gameIntro = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to recognise the root, so the root's plain
        // tag no longer carries it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind on the same view finds it instead
        // of building another.
        setRootTag(root);
        // Without this the views would stay as inflated until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so every bit this class tracks is set, including 0x1 for
            // item.
            mDirtyFlags = 0x3L;
        }
        // Only schedules executeBindings, so several setter calls before the next frame collapse
        // into a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id; item and onItemClick can only be set through their typed
        // setters.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public void setItem(@Nullable RankListBean.DataPage.Result item) {
        this.mItem = item;
        synchronized(this) {
            // ORed, so a bit set by an earlier call survives until the pass. Two setItem calls
            // before a frame bind only the last item, because mItem is read during the pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public RankListBean.DataPage.Result getItem() {
        return mItem;
    }

    @Nullable
    private kotlin.jvm.functions.Function0<kotlin.Unit> mOnItemClick;

    /**
     * The row's click action (layout: android:onClick="@{() -> onItemClick.invoke()}"); a null
     * action leaves the row without a listener.
     */
    public void setOnItemClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick) {
        // Kept only for getOnItemClick; the listener captures the parameter, not this field.
        this.mOnItemClick = onItemClick;
        if (onItemClick == null) {
            // Removes a listener left by an earlier call, so the row stops reacting to taps.
            getRoot().setOnClickListener(null);
        } else {
            // Set at once rather than during executeBindings, and each call replaces the previous
            // listener.
            getRoot().setOnClickListener(v -> onItemClick.invoke());
        }
    }

    @Nullable
    public kotlin.jvm.functions.Function0<kotlin.Unit> getOnItemClick() {
        return mOnItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass sets a fresh bit and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the icon, name and intro all come from the same item even if setItem runs
        // meanwhile.
        RankListBean.DataPage.Result item = mItem;
        if ((dirtyFlags & 0x1L) != 0) {
            // the row's game: icon, name and intro (all empty without an item)
            ImageBindingAdapter.loadImage(this.gameIcon, item == null ? null : item.getGameIcon(),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.ic_loading_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, item == null ? null : item.getGameName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameIntro, item == null ? null : item.getGameIntro());
        }
    }

    @NonNull
    public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets the row take layout params from the parent
        // without being added to it, as a list adapter needs.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_rank_game and looks up the binding class for it through
        // the binding mapper.
        return ViewDataBinding.<ItemRankGameBinding>inflateInternal(inflater, R.layout.item_rank_game, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height from the XML are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRankGameBinding>inflateInternal(inflater, R.layout.item_rank_game, null, false, component);
    }

    public static ItemRankGameBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_rank_game, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRankGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRankGameBinding) bind(component, view, R.layout.item_rank_game);
    }
}
