/*
 * Inflates or wraps layout item_game_team, exposes its cl_root ConstraintLayout and tv_name
 * TextView, and shows one String, data, in tv_name. The value arrives through setData, or through
 * setVariable with id 8. Either path stores it in mData, sets dirty bit 0x1 under the binding's
 * lock and requests a rebind. executeBindings then takes and clears the bits and writes mData into
 * tv_name, so the text changes on the rebind pass, not inside setData.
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
 * Binding of layout/item_game_team (callers: GameTeamAdapter, GameTeamViewHolder).
 */
public class ItemGameTeamBinding2 extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // cl_root takes slot 1 and tv_name slot 2, while the root keeps slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the value last passed to setData; tv_name shows it only after the next rebind.
     */
    @Nullable
    private String mData;
    private long mDirtyFlags = -1L;

    public ItemGameTeamBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the id map: slot 1 is the ConstraintLayout, slot 2 the TextView and slot 0
     * the root.
     */
    private ItemGameTeamBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 includes the data bit 0x1, so the first pass writes tv_name even before setData
            // runs, while mData is still null.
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
        boolean variableSet = true;
        // Only variable id 8 is handled, and any other id returns false. The value is cast to
        // String, so a non-String object throws ClassCastException.
        if (8 == variableId) {
            setData((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable String data) {
        // The field is written before the bit is set, so the pass that the bit schedules reads the
        // new value.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getData() {
        return mData;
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
        // Read once into a local, so the whole pass uses a single value.
        String data = this.mData;
        // Example: setData("A") leaves the flags at 0x1, and since 0x1 & 0x3 is nonzero, tv_name
        // gets A. An invalidateAll alone, at 0x3, also rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, data);
        }
    }

    @NonNull
    public static ItemGameTeamBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameTeamBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<ItemGameTeamBinding2>inflateInternal(inflater, R.layout.item_game_team, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGameTeamBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameTeamBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<ItemGameTeamBinding2>inflateInternal(inflater, R.layout.item_game_team, null, false, component);
    }

    public static ItemGameTeamBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameTeamBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding through the mapper for item_game_team; view must be that layout's
        // root.
        return (ItemGameTeamBinding2) bind(component, view, R.layout.item_game_team);
    }
}
