/*
 * Holds the views of a message list layout, a SwipeRefreshLayout and a SwipeRecyclerView under a
 * LinearLayout root, plus one variable, page, a PageData of MessageBean items. setPage stores the
 * page, sets the dirty bit and schedules a rebind; executeBindings then takes and clears that bit
 * under the lock and reads the page. inflate and bind pass the layout id to ViewDataBinding and
 * cast its result, and the constructors build the fields from three mapBindings slots.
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
 * Binding of layout/fragment_messgae: one message tab: pull-to-refresh around the message list (a SwipeRecyclerView, so the system tab can swipe to delete) (callers: ReplyMessageFragment, LikeMessageFragment, SystemMessageFragment).
 */
public class FragmentMessgaeBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * refresh_layout maps to slot 1 and recycler_view to slot 2, both below the 3 given to
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    /**
     * Typed as SwipeRecyclerView, so the layout must declare that class at R.id.recycler_view for
     * the cast to succeed.
     */
    @NonNull
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.dalsalor.zero.bean.base.PageData<com.dalsalor.zero.bean.message.MessageBean> mPage;
    /**
     * Every bit is set at first, so the binding reports pending work before any page is set.
     */
    private long mDirtyFlags = -1L;

    public FragmentMessgaeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMessgaeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so a page passed to setPage is stored but not watched for changes.
        super(bindingComponent, root, 0);
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.recyclerView = (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2];
        // The root is assigned last, but order does not matter here because mapBindings has
        // already filled every slot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, run before setPage has been called, while mPage is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x1, which also drops any other bit, unlike setPage, which ORs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read in step with setPage, invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the reference as given, null included, and the page is not observed, so a change
     * inside it needs another setPage call to mark the binding dirty.
     */
    public void setPage(@Nullable com.dalsalor.zero.bean.base.PageData<com.dalsalor.zero.bean.message.MessageBean> page) {
        this.mPage = page;
        synchronized(this) {
            // ORs in 0x1 rather than assigning, so any bit already set stays set.
            mDirtyFlags |= 0x1L;
        }
        // Requests a later pass rather than binding now, so several setPage calls before it run as
        // one pass.
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.base.PageData<com.dalsalor.zero.bean.message.MessageBean> getPage() {
        // Returns the last value passed to setPage, or null before any call.
        return mPage;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Its users set the variables through the setters above.
        return false;
    }

    /**
     * The page is not registered as an observable, so no field change reaches here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flag in one locked step keeps a setPage made during the pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.zero.bean.base.PageData<com.dalsalor.zero.bean.message.MessageBean> page = this.mPage;
    }

    @NonNull
    public static FragmentMessgaeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component current at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessgaeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_messgae with root as parent, attaching the view when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentMessgaeBinding>inflateInternal(inflater, R.layout.fragment_messgae, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessgaeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessgaeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the view is unattached and gets no parent layout params.
        return ViewDataBinding.<FragmentMessgaeBinding>inflateInternal(inflater, R.layout.fragment_messgae, null, false, component);
    }

    public static FragmentMessgaeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessgaeBinding bind(@NonNull View view, @Nullable Object component) {
        // Keyed by fragment_messgae, so the view given should be the root inflated from that
        // layout.
        return (FragmentMessgaeBinding) bind(component, view, R.layout.fragment_messgae);
    }
}
