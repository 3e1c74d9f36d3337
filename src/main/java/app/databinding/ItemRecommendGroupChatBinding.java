/*
 * Wraps layout item_recommend_group_chat. The constructor finds the root LinearLayout and three id
 * views, an icon and two texts, and exposes the three as public fields. The layout has no
 * variables, so the one dirty bit only drives an empty pass and the binding writes nothing into
 * the views. Their content comes from whoever sets the public fields. All inflate and bind
 * overloads go through the mapper for this layout.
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
 * Binding of layout/item_recommend_group_chat: a recommended group: icon, name and game (callers: RecommendGroupChatAdapter, RecommendGroupViewHolder).
 */
public class ItemRecommendGroupChatBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: iv_icon in 1, tv_name in
        // 2, tv_game_name in 3. A wrong number hands out the wrong view or fails the cast.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_game_name, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 at first; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemRecommendGroupChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecommendGroupChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched.
        super(bindingComponent, root, 0);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvGameName = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for later bind lookups.
        setRootTag(root);
        // Queues the first pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit, as the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a pass has run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flag is all the pass does; the three views keep what was set
            // on them directly.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemRecommendGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; attachToRoot false lets a list row take parent layout params without
        // being added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_recommend_group_chat and builds this binding via the mapper.
        return ViewDataBinding.<ItemRecommendGroupChatBinding>inflateInternal(inflater, R.layout.item_recommend_group_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecommendGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRecommendGroupChatBinding>inflateInternal(inflater, R.layout.item_recommend_group_chat, null, false, component);
    }

    public static ItemRecommendGroupChatBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_recommend_group_chat, as a view holder does with
        // its item view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendGroupChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecommendGroupChatBinding) bind(component, view, R.layout.item_recommend_group_chat);
    }
}
