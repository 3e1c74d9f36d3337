/*
 * Data binding for a bottom dialog layout with four text views and no variables. mapBindings
 * places each id in the slot that sViewsWithIds gives it, and the constructor casts slots 0 to 4
 * into fields, so the map and the casts must stay in step. There is one dirty bit: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it. Nothing else runs, because
 * the layout has no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.huli.R;

/**
 * Binding of layout/dialog_bottomhead: the screen's views that its code looks up.
 */
public class DialogBottomheadBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.tv_camera maps to 2, so mapBindings puts that TextView in bindings[2],
        // which the constructor casts to tvCamera.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_view_big, 1);
        sViewsWithIds.put(R.id.tv_camera, 2);
        sViewsWithIds.put(R.id.tv_album, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    // views
    @NonNull
    public final TextView tvAlbum;
    @NonNull
    public final TextView tvCamera;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvViewBig;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding is pending from creation until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public DialogBottomheadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0 and the id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogBottomheadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, since the layout binds no expressions.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvViewBig = (TextView) bindings[1];
        this.tvCamera = (TextView) bindings[2];
        this.tvAlbum = (TextView) bindings[3];
        this.tvCancel = (TextView) bindings[4];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so bind on the same view can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning replaces the -1 start value with the one real flag.
            mDirtyFlags = 0x1L;
        }
        // Defers the work to a scheduled executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so the answer reflects any flag set by another thread.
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
        // With nothing registered, this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock, so hasPendingBindings reports false once
            // this returns.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogBottomheadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomheadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the mapper returning this class for dialog_bottomhead.
        return ViewDataBinding.<DialogBottomheadBinding>inflateInternal(inflater, R.layout.dialog_bottomhead, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBottomheadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomheadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no layout params from a container.
        return ViewDataBinding.<DialogBottomheadBinding>inflateInternal(inflater, R.layout.dialog_bottomhead, null, false, component);
    }

    public static DialogBottomheadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBottomheadBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds or reuses the binding for an already inflated dialog_bottomhead tree.
        return (DialogBottomheadBinding) bind(component, view, R.layout.dialog_bottomhead);
    }
}
