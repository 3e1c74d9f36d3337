/*
 * Connects layout_game_info_transfer to GameInfoTransferBinding, which holds its two images, its
 * two texts and the gameInfo variable. The constructor passes the views found by id in slots 1 to
 * 4 up to that superclass, then schedules a first pass. setGameInfo, also reached through
 * setVariable with id 12, stores a GameInfoTransferBean, raises bit 0 and requests a rebind.
 * executeBindings takes and clears the dirty bits under the lock, after which hasPendingBindings
 * turns false.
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
 * Binding of layout/layout_game_info_transfer: the concrete class over GameInfoTransferBinding, which holds the views and the variables.
 */
public class LayoutGameInfoTransferBinding extends GameInfoTransferBinding {

    /**
     * No include tags in this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four id views fill slots 1 to 4, while the root stays in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.iv_right, 2);
        sViewsWithIds.put(R.id.tv_first, 3);
        sViewsWithIds.put(R.id.tv_second, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutGameInfoTransferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0 and the id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGameInfoTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor: left image, right image, first text,
        // second text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's mapping tag frees setTag for other code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Until the scheduled pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 raises both the gameInfo bit and the full-refresh bit.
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
        // Id 12 is the same gameInfo id the large header uses, here carrying a
        // GameInfoTransferBean; an object of another type fails at the cast.
        if (12 == variableId) {
            setGameInfo((com.dalsalor.zero.bean.details.GameInfoTransferBean) variable);
        }
        else {
            // Other ids are refused, so the caller can see the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    public void setGameInfo(@Nullable com.dalsalor.zero.bean.details.GameInfoTransferBean gameInfo) {
        // Stored in mGameInfo, a field declared by the superclass.
        this.mGameInfo = gameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Calls made before the pass merge, since bits are OR-ed and a rebind that is already
        // pending is not queued again.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed under one lock, so a bit raised after this keeps its place
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutGameInfoTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGameInfoTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutGameInfoTransferBinding>inflateInternal(inflater, R.layout.layout_game_info_transfer, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutGameInfoTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGameInfoTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the view is inflated detached and gets no container layout params.
        return ViewDataBinding.<LayoutGameInfoTransferBinding>inflateInternal(inflater, R.layout.layout_game_info_transfer, null, false, component);
    }

    public static LayoutGameInfoTransferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGameInfoTransferBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, so view should be the root of
        // layout_game_info_transfer.
        return (LayoutGameInfoTransferBinding) bind(component, view, R.layout.layout_game_info_transfer);
    }
}
