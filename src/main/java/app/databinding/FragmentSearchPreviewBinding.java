/*
 * Holds the search preview screen's views so callers reach them as fields instead of looking them
 * up. The static table maps five view ids to array slots 1 to 5. The public constructor hands that
 * table to mapBindings, which walks the root once and fills an array, and the private constructor
 * casts that array into the final fields. The layout carries no variables, so the dirty-flag
 * methods only record and clear a single bit: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. The static inflate and bind
 * methods are the entry points, and each one without a component argument passes the default
 * component on.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.TagFlowLayout;

/**
 * Binding of layout/fragment_search_preview: the screen's views that its code looks up.
 */
public class FragmentSearchPreviewBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the array slot mapBindings stores that view in. Slot 0 is kept for the
        // root, so the numbers start at 1 and must match the indices read in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popular_games_view, 1);
        sViewsWithIds.put(R.id.hot_word_tags, 2);
        sViewsWithIds.put(R.id.layout_search_history, 3);
        sViewsWithIds.put(R.id.iv_clear_search_history, 4);
        sViewsWithIds.put(R.id.tv_search_history, 5);
    }
    // views
    @NonNull
    public final TagFlowLayout hotWordTags;
    @NonNull
    public final ImageView ivClearSearchHistory;
    @NonNull
    public final TagFlowLayout layoutSearchHistory;
    @NonNull
    public final RecyclerView popularGamesView;
    @NonNull
    public final TextView tvSearchHistory;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so a binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentSearchPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each cast assumes the view in the layout has that class; a different widget under the
        // same id fails here with ClassCastException.
        this.popularGamesView = (RecyclerView) bindings[1];
        this.hotWordTags = (TagFlowLayout) bindings[2];
        this.layoutSearchHistory = (TagFlowLayout) bindings[3];
        this.ivClearSearchHistory = (ImageView) bindings[4];
        this.tvSearchHistory = (TextView) bindings[5];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where the library looks it up for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, since 0x1 is the only bit this layout uses.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a concurrent invalidateAll
            // either lands before the copy or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSearchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class the library builds for the inflated view.
        return ViewDataBinding.<FragmentSearchPreviewBinding>inflateInternal(inflater, R.layout.fragment_search_preview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchPreviewBinding>inflateInternal(inflater, R.layout.fragment_search_preview, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_search_preview; the cast assumes that layout id
     * matches the view.
     */
    public static FragmentSearchPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchPreviewBinding) bind(component, view, R.layout.fragment_search_preview);
    }
}
