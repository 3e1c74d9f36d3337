/*
 * Gives typed access to the views of the item_subscribe_normal_card layout: its LinearLayout root
 * and the three TextViews with ids tv_card_name, tv_card_price and tv_card_value. A static inflate
 * or bind call builds an instance. mapBindings then fills a slot array using the id table, and the
 * private constructor copies each slot into a field. No variables or observed fields exist, so a
 * binding pass only clears a dirty flag and writes nothing to these TextViews.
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
 * Binding of layout/item_subscribe_normal_card (callers: SubscribeInvestAdapter).
 */
public class ItemSubscribeNormalCardBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array mapBindings returns. These indexes must match
     * the ones the private constructor reads, or a cast there fails or picks the wrong view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_card_name, 1);
        sViewsWithIds.put(R.id.tv_card_price, 2);
        sViewsWithIds.put(R.id.tv_card_value, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCardName;
    @NonNull
    public final android.widget.TextView tvCardPrice;
    @NonNull
    public final android.widget.TextView tvCardValue;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction on. Any nonzero
     * value means a pass is due.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree once and passes the filled slot array to the private
     * constructor.
     */
    public ItemSubscribeNormalCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSubscribeNormalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class that no observable fields are tracked, so onFieldChange
        // never has a slot to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to put the root in slot 0.
        this.mboundView0.setTag(null);
        this.tvCardName = (android.widget.TextView) bindings[1];
        this.tvCardPrice = (android.widget.TextView) bindings[2];
        this.tvCardValue = (android.widget.TextView) bindings[3];
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writes the flag under the lock that hasPendingBindings and executeBindings also
            // take. requestRebind runs after the lock is released.
            mDirtyFlags = 0x1L;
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

    /**
     * Stores nothing, and returns true whatever id and value arrive.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a flag set by another thread
            // after the clear survives to the next pass. No view is written here, so
            // hasPendingBindings stays false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * With a parent and attachToRoot false, as adapters use it, the root takes the parent's layout
     * params but is not added to it.
     */
    @NonNull
    public static ItemSubscribeNormalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubscribeNormalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSubscribeNormalCardBinding>inflateInternal(inflater, R.layout.item_subscribe_normal_card, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root stays detached and gets no layout params from a container.
     */
    @NonNull
    public static ItemSubscribeNormalCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubscribeNormalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSubscribeNormalCardBinding>inflateInternal(inflater, R.layout.item_subscribe_normal_card, null, false, component);
    }

    public static ItemSubscribeNormalCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubscribeNormalCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the common supertype, looked up by layout id. The cast holds only
        // when that id maps to this class.
        return (ItemSubscribeNormalCardBinding) bind(component, view, R.layout.item_subscribe_normal_card);
    }
}
