/*
 * Gives typed access to the views of the pop_red_packet layout: a frame root plus two images and a
 * text view found by id. A static table maps each id to a slot, mapBindings fills an array in that
 * slot order, and the private constructor casts the slots into fields before linking the binding
 * to its root view. No variables are bound, so the dirty-flag cycle only records whether a pass is
 * pending; executeBindings clears it and writes nothing to the views.
 */
package app.core.ui.databinding;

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
 * Binding of layout/pop_red_packet: the home welfare red-packet popup: close button (b), picture (c) and "view" button (d) (callers: RedPacketDialog).
 */
public class PopRedPacketBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The value stored for each id is its slot in the bindings array, and the constructor
        // reads those same indexes. Adding a view means a new entry here, a larger slot count in
        // the public constructor, and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.b, 1);
        sViewsWithIds.put(R.id.c, 2);
        sViewsWithIds.put(R.id.d, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits are set at start, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PopRedPacketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopRedPacketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed fields is zero, which is why onFieldChange never has anything to
        // report.
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout puts a different view type at that id.
        this.b = (android.widget.ImageView) bindings[1];
        this.c = (android.widget.ImageView) bindings[2];
        this.d = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock that invalidateAll uses means a request made
        // during the pass leaves a new bit and another pass, not a lost one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated frame is added to root; with false, root only lends
        // its layout params.
        return ViewDataBinding.<PopRedPacketBinding>inflateInternal(inflater, R.layout.pop_red_packet, root, attachToRoot, component);
    }

    @NonNull
    public static PopRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout params are not resolved against any container and the
        // view comes back detached.
        return ViewDataBinding.<PopRedPacketBinding>inflateInternal(inflater, R.layout.pop_red_packet, null, false, component);
    }

    public static PopRedPacketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated pop_red_packet layout for this cast to hold.
        return (PopRedPacketBinding) bind(component, view, R.layout.pop_red_packet);
    }
}
