/*
 * Maps the root and the RecyclerView into a two-slot array, stores this binding on the root and
 * marks it dirty. inflate inflates R.layout.item_recommend_wall and hands the view to bind, which
 * constructs the binding. setRecommendData stores the view model, sets bit 0x1 and requests a
 * rebind. executeBindings only clears the flags and writes nothing into a view.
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
 * Binding of layout/item_recommend_wall (callers: HomePageContentAdapter, RecommendListHolder). The home feed's recommend-wall card: a horizontal list of player comments.
 * Inflates its layout directly, so no mapper entry is needed.
 */
public class ItemRecommendWallBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_recommend, 1);
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecommend;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Set only through setRecommendData and read back by getRecommendData.
     */
    @Nullable
    private app.home.content.viewmodel.CommentListViewModel mRecommendData;
    private long mDirtyFlags = -1L;

    public ItemRecommendWallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0 and the id views in 1 to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecommendWallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvRecommend = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // invalidateAll sets 0x2 while setRecommendData ORs in 0x1, so after both have run the
            // flags are 0x3.
            mDirtyFlags = 0x2L;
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
        return false;
    }

    public void setRecommendData(@Nullable app.home.content.viewmodel.CommentListViewModel recommendData) {
        // Stored before the flag is set, so the rebind requested next sees the new value.
        this.mRecommendData = recommendData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public app.home.content.viewmodel.CommentListViewModel getRecommendData() {
        return mRecommendData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit under the lock, so hasPendingBindings returns false after the pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemRecommendWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed as false so root only supplies layout parameters; adding to root
        // happens below, and with a null root the view stays detached even when attachToRoot is
        // true.
        View view = inflater.inflate(R.layout.item_recommend_wall, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRecommendWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendWallBinding bind(@NonNull View view) {
        // Each call builds a new binding for the view rather than returning one already stored on
        // it.
        return new ItemRecommendWallBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
