/*
 * Holds references to the views of activity_transaction_main: a LinearLayout root with a
 * ViewPager2, a custom TabLayout, two TextViews and a back ImageView. The static factories inflate
 * or bind the layout, and the constructor pulls six slots from mapBindings, casts them by the
 * indexes sViewsWithIds assigns and requests a rebind. The rebind methods share only mDirtyFlags,
 * which the instance lock guards. No expressions are bound, so a rebind just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.tabs.TabLayout;

/**
 * Binding of layout/activity_transaction_main: the screen's views that its code looks up.
 */
public class ActivityTransactionMainBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 5 in the order they are put here. For example, R.id.iv_back gets 5,
        // which the constructor casts to ImageView for ivBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.tv_transaction_title, 3);
        sViewsWithIds.put(R.id.tv_action, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvTransactionTitle;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, and because any nonzero value reads as pending, this covers the time before
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityTransactionMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array already filled by mapBindings, and the public constructor above is its
     * caller.
     */
    private ActivityTransactionMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.viewPager = (ViewPager2) bindings[1];
        // TabLayout here is the custom class imported in this file, so slot 2 must hold that class
        // or a subclass of it.
        this.tabLayout = (TabLayout) bindings[2];
        this.tvTransactionTitle = (TextView) bindings[3];
        this.tvAction = (TextView) bindings[4];
        this.ivBack = (ImageView) bindings[5];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields were registered for observation, as the 0 in the super
        // call shows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the swap happens under the lock, a concurrent invalidateAll either comes first
        // and is cleared here, or comes after and leaves the bit set for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTransactionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransactionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is already added to root. With false, the
        // caller must add the returned root itself.
        return ViewDataBinding.<ActivityTransactionMainBinding>inflateInternal(inflater, R.layout.activity_transaction_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTransactionMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransactionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params from the XML are not resolved
        // against a container.
        return ViewDataBinding.<ActivityTransactionMainBinding>inflateInternal(inflater, R.layout.activity_transaction_main, null, false, component);
    }

    public static ActivityTransactionMainBinding bind(@NonNull View view) {
        // Delegates with the default component, and the view must be this layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransactionMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTransactionMainBinding) bind(component, view, R.layout.activity_transaction_main);
    }
}
