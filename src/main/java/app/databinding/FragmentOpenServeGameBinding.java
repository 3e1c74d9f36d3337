/*
 * Wraps the inflated fragment_open_serve_game layout and offers static inflate and bind entry
 * points. The constructor maps the tree into four slots and keeps the root LinearLayout here. It
 * casts the loading view, RecyclerView and SwipeRefreshLayout found by id and hands them to the
 * LoadingRefreshBinding constructor. After tagging the root it marks the binding dirty. With no
 * variables or observed fields, a rebind only clears mDirtyFlags, which the rebind methods read or
 * write under the object's lock.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.LoadingView;

/**
 * Binding of layout/fragment_open_serve_game: the list of games with servers opening, its pull-to-refresh and loading view, over the views of LoadingRefreshBinding.
 */
public class FragmentOpenServeGameBinding extends LoadingRefreshBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id-to-slot numbers decide the casts below: slot 1 must hold the LoadingView, 2 the
        // RecyclerView and 3 the SwipeRefreshLayout, or the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 so a fresh binding reports pending work; afterwards only 0x1 or 0 is written.
     */
    public long mDirtyFlags = -1L;

    public FragmentOpenServeGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOpenServeGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are evaluated as arguments to the super call, so the parent receives the three
        // views before this class stores its root.
        super(bindingComponent, root, 0
            , (LoadingView) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last because it schedules executeBindings on a binding that must be fully built.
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
            // Nonzero means pending, the initial -1 included.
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
        // No fields are observed, since zero was passed to the parent, so this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under one lock so a concurrent invalidateAll is never dropped; the
            // value is unused because no expression depends on it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOpenServeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOpenServeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for fragment_open_serve_game; with attachToRoot true the new tree is
        // also added to root.
        return ViewDataBinding.<FragmentOpenServeGameBinding>inflateInternal(inflater, R.layout.fragment_open_serve_game, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOpenServeGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOpenServeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent to supply layout parameters.
        return ViewDataBinding.<FragmentOpenServeGameBinding>inflateInternal(inflater, R.layout.fragment_open_serve_game, null, false, component);
    }

    public static FragmentOpenServeGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOpenServeGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_open_serve_game; the layout id chooses the class
        // built, and the cast expects this one.
        return (FragmentOpenServeGameBinding) bind(component, view, R.layout.fragment_open_serve_game);
    }
}
