/*
 * Keeps typed references to an icon strip's views: a RecyclerView list and an indicator view and
 * its CardView under a LinearLayout root. No variables or observed fields exist, so a rebind only
 * takes and clears the dirty flags, and callers work on these views directly. The static inflate
 * and bind overloads name R.layout.home_icons and leave creating the instance to the registered
 * mapper, while the public constructor maps the tree into four slots, root plus three ids.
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
 * Binding of layout/home_icons (callers: HomeTopAdapter, SubjectListHolder); no layout of com.dalsalor.zero.DataBinderMapperImpl fits it, so app.databinding.LocalDataBinderMapper maps it.
 */
public class HomeIconsBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 here must line up with bindings[1] to bindings[3] in the private
        // constructor.
        sViewsWithIds.put(R.id.card_indicator, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.view_indicator, 3);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardIndicator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.view.View viewIndicator;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Set to all bits, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public HomeIconsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeIconsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields.
        super(bindingComponent, root, 0);
        // The cast is to the androidx CardView, so the layout must use that class for
        // card_indicator.
        this.cardIndicator = (androidx.cardview.widget.CardView) bindings[1];
        // The cast is to the androidx RecyclerView; a view of another class under rv_list would
        // throw here.
        this.rvList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.viewIndicator = (android.view.View) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the inflation tag on the root; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit; taking the lock pairs this write with the read-and-clear
            // in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means an invalidation has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result is true whatever the id, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a change report is always declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock; after this, hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HomeIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the mapper builds for R.layout.home_icons; root and attachToRoot
        // follow LayoutInflater.inflate.
        return ViewDataBinding.<HomeIconsBinding>inflateInternal(inflater, R.layout.home_icons, root, attachToRoot, component);
    }

    @NonNull
    public static HomeIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root carries no parent layout params.
        return ViewDataBinding.<HomeIconsBinding>inflateInternal(inflater, R.layout.home_icons, null, false, component);
    }

    public static HomeIconsBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeIconsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated home_icons layout.
        return (HomeIconsBinding) bind(component, view, R.layout.home_icons);
    }
}
