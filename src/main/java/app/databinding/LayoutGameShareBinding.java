/*
 * Maps the layout_game_share tree into a root in slot 0 and a container view in slot 1, and hands
 * the container to the GameShareBinding constructor. setShareInfo and invalidateAll only raise
 * dirty bits and request a rebind. executeBindings then clears the bits under the lock without
 * changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;
import com.dalsalor.zero.dialog.GameShareDialog.ShareInfo;

/**
 * Binding of layout/layout_game_share that the mapper builds for GameShareBinding: the container
 * of the share entries. The share info is only stored; the layout binds nothing from it.
 */
public class LayoutGameShareBinding extends GameShareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.container to slot 1, which the private constructor passes up to
        // GameShareBinding.
        sViewsWithIds.put(R.id.container, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutGameShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0 and the container in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutGameShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container reaches the superclass before this class stores the root. Zero observable
        // fields are tracked.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind, separate from the 0x1 that setShareInfo raises.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so share info arrives only through setShareInfo.
        return false;
    }

    @Override
    public void setShareInfo(@Nullable ShareInfo shareInfo) {
        // Writes the field inherited from GameShareBinding before the dirty bit is raised.
        this.mShareInfo = shareInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit without taking a snapshot, since neither bit leads to a view
            // update.
            mDirtyFlags = 0;
        }
    }
}
