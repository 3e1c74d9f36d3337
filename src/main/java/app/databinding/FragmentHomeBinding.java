/*
 * Holds this layout's views: a ConstraintLayout root exposed as rootLayout, a ScrollableViewPager,
 * a header View, a TabLayout and two ImageViews. Static inflate and bind pass the layout id to
 * ViewDataBinding and cast the result. The constructors fill six slots with mapBindings and copy
 * all of them, the root included, into fields, so callers get the root with its own type. No
 * variables or observed fields exist, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.tabs.TabLayout;

/**
 * Binding of layout/fragment_home (HomeFragment): the template pages, and over them the top tabs
 * with the search and download icons and the header background whose alpha follows the scroll.
 * The root is the ConstraintLayout HomeFragment clones to move the tabs below the status bar.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5, each below the 6 given to mapBindings; the root takes slot 0 with
     * no entry, found by its layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.iv_download, 5);
    }
    // views
    @NonNull
    public final View header;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivSearch;
    /**
     * This is the root view itself, so it is the same object passed in as root and returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Typed as ScrollableViewPager, so the layout must declare that class at R.id.view_pager or
     * the cast throws.
     */
    @NonNull
    public final com.dalsalor.zero.main.home.view.ScrollableViewPager viewPager;
    /**
     * Every bit is set at first, so the binding reports pending work until the first pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.viewPager = (com.dalsalor.zero.main.home.view.ScrollableViewPager) bindings[1];
        // header is cast only to View, so any view type works at that id.
        this.header = (View) bindings[2];
        this.tabLayout = (TabLayout) bindings[3];
        this.ivSearch = (ImageView) bindings[4];
        this.ivDownload = (ImageView) bindings[5];
        // The root is the only view here with a layout tag to clear.
        this.rootLayout.setTag(null);
        // Puts the binding in the root's tag so a lookup by the root view finds this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used; any nonzero value makes hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read in step with writes from invalidateAll and executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the lock; with nothing bound there is no view work after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component current at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_home with root as parent, attaching the view when
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is unattached and has no parent layout params.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by fragment_home, so the view given should be the ConstraintLayout
        // root of that layout.
        return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
    }
}
