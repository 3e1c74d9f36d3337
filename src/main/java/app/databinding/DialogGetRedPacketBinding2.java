/*
 * Holds the inflated dialog_get_red_packet views under a LinearLayout root, with no data
 * variables: name, more and hint labels and avatar, open and close icons. mapBindings places each
 * view in a seven-slot array by the static id table. The private constructor casts those slots
 * into typed fields. Every inflate and bind path hands the layout id to the base class, and
 * executeBindings afterwards only resets the dirty bit.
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
import com.dalsalor.huli.R;

/**
 * Binding of layout/dialog_get_red_packet: the screen's views that its code looks up.
 */
public class DialogGetRedPacketBinding2 extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run in put order: tv_name 1, iv_avatar 2, tv_more 3, iv_open 4, iv_close 5,
        // tv_hint 6; the constructor reads them back by the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_more, 3);
        sViewsWithIds.put(R.id.iv_open, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
    }
    // views
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivOpen;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvName;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first, then the constructor's invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public DialogGetRedPacketBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogGetRedPacketBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvName = (TextView) bindings[1];
        // ImageView and TextView slots alternate, so an index that disagrees with sViewsWithIds
        // can surface as a ClassCastException in these casts.
        this.ivAvatar = (ImageView) bindings[2];
        this.tvMore = (TextView) bindings[3];
        this.ivOpen = (ImageView) bindings[4];
        this.ivClose = (ImageView) bindings[5];
        this.tvHint = (TextView) bindings[6];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, marking the binding dirty and scheduling
        // executeBindings.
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
                // True while the bit set by invalidateAll has not yet been cleared by
                // executeBindings.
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
        // No fields are observed (the 0 passed to super), so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked block, so an invalidate arriving after
            // the clear sets the bit again rather than being lost.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogGetRedPacketBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGetRedPacketBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogGetRedPacketBinding2>inflateInternal(inflater, R.layout.dialog_get_red_packet, root, attachToRoot, component);
    }

    @NonNull
    public static DialogGetRedPacketBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The default component is the app-wide one, null unless set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGetRedPacketBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogGetRedPacketBinding2>inflateInternal(inflater, R.layout.dialog_get_red_packet, null, false, component);
    }

    public static DialogGetRedPacketBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGetRedPacketBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The base call builds the binding for the given view from the dialog_get_red_packet
        // layout id, then the result is cast to this class.
        return (DialogGetRedPacketBinding2) bind(component, view, R.layout.dialog_get_red_packet);
    }
}
