/*
 * Gives typed access to the tab strip and the page pager of the voucher-list layout, which binds
 * no expressions. mapBindings fills a three-slot array that the private constructor unpacks: slot
 * 0 is the root, slot 1 the tabs and slot 2 the pager. A single dirty bit ties the calls together:
 * construction and invalidateAll set it and request a pass, hasPendingBindings tests it, and
 * executeBindings resets it under the instance lock. The static inflate and bind overloads
 * delegate to the library with the default or a given component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.tabs.TabLayout;

/**
 * Binding of layout/activity_myvoucher_list: the screen's views that its code looks up.
 */
public class ActivityMyvoucherListBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        // The slot given to each id must match the index the private constructor casts; for
        // example, view_pager in slot 2 becomes viewPager.
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ActivityMyvoucherListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMyvoucherListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager2) bindings[2];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so the first pass runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The layout has a single flag bit, 0x1.
            mDirtyFlags = 0x1L;
        }
        // Requests a deferred executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock, which keeps a flag from being lost between
        // the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyvoucherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyvoucherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether root becomes the parent; root's layout params are used
        // either way.
        return ViewDataBinding.<ActivityMyvoucherListBinding>inflateInternal(inflater, R.layout.activity_myvoucher_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyvoucherListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyvoucherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the view detached.
        return ViewDataBinding.<ActivityMyvoucherListBinding>inflateInternal(inflater, R.layout.activity_myvoucher_list, null, false, component);
    }

    public static ActivityMyvoucherListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyvoucherListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the voucher-list layout.
        return (ActivityMyvoucherListBinding) bind(component, view, R.layout.activity_myvoucher_list);
    }
}
