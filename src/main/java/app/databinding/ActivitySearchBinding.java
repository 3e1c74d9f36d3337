/*
 * Holds typed references to the views of the activity_search layout: the search input with its
 * clear and cancel controls, two lists, a refresh container, loading and empty views, and a
 * fragment container. Creation always goes through the public constructor. Its mapBindings call
 * fills a 10-slot array in a single tree walk, and the private constructor casts each slot into
 * the field for that view. The layout binds no expressions, so invalidateAll and executeBindings
 * only move one dirty bit, which keeps hasPendingBindings true until the first pass. Screens read
 * the public final fields directly and wire any behaviour themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.LoadingView;

/**
 * Binding of layout/activity_search: the screen's views that its code looks up.
 */
public class ActivitySearchBinding extends ViewDataBinding {

    /**
     * No included layouts, so no include table is needed.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must match the indexes the private constructor casts: for example,
        // rv_search maps to 3, and bindings[3] becomes rvSearch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_search, 3);
        sViewsWithIds.put(R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.rv_popular_game, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.iv_clear_input, 7);
        sViewsWithIds.put(R.id.empty_layout, 8);
        sViewsWithIds.put(R.id.fragment_container, 9);
    }
    // views
    @NonNull
    public final FrameLayout emptyLayout;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView ivClearInput;
    @NonNull
    public final LoadingView loadingLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvPopularGame;
    @NonNull
    public final RecyclerView rvSearch;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first, so the binding reads as dirty until the constructor resets the
     * flags.
     */
    public long mDirtyFlags = -1L;

    public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in 0 and the id views in 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final 0 declares that no observable fields are tracked, so onFieldChange is never
        // given anything to react to.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.etSearch = (EditText) bindings[1];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        this.rvSearch = (RecyclerView) bindings[3];
        // Throws ClassCastException unless the view with id loading_layout in the XML is a
        // LoadingView or a subclass of it.
        this.loadingLayout = (LoadingView) bindings[4];
        this.rvPopularGame = (RecyclerView) bindings[5];
        this.tvCancel = (TextView) bindings[6];
        this.ivClearInput = (ImageView) bindings[7];
        this.emptyLayout = (FrameLayout) bindings[8];
        // Slot 9 is the last one because the array was sized 10, with slot 0 holding the root.
        this.fragmentContainer = (FrameLayout) bindings[9];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets bind on the same view find and reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses, and setting it asks for a full pass.
            mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; calls made while one is already pending are merged into it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts, so this stays true from construction until executeBindings
            // clears the flags.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock means a concurrent invalidateAll is kept
            // for a later pass; no view is updated because the layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_search; with attachToRoot false, root only provides layout params.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout params that depend on a parent are not resolved for the root.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of activity_search; a root already tagged with a binding returns
        // that binding.
        return (ActivitySearchBinding) bind(component, view, R.layout.activity_search);
    }
}
