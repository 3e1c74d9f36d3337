/*
 * Data binding for a purchase-protocol dialog layout that has two image views, two text views and
 * no variables. sViewsWithIds assigns each kept id a slot, and the constructor casts bindings[0]
 * to bindings[4] into the fields, so both must agree on every index. One dirty bit is the shared
 * state: invalidateAll sets it, hasPendingBindings checks it under the lock and executeBindings
 * clears it. No expressions are bound, so a rebind writes nothing to the views.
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
 * Binding of layout/dialog_buy_account_protocol: the screen's views that its code looks up.
 */
public class DialogBuyAccountProtocolBinding2 extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot order differs from field order: for example, iv_close takes slot 3, so bindings[3]
        // becomes ivClose, while tv_content in slot 2 becomes tvContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_checked, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_accept, 4);
    }
    // views
    @NonNull
    public final ImageView ivChecked;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvAccept;
    @NonNull
    public final TextView tvContent;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 so a new binding counts as pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public DialogBuyAccountProtocolBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0 and the id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogBuyAccountProtocolBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: there are no observables to watch.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.ivChecked = (ImageView) bindings[1];
        this.tvContent = (TextView) bindings[2];
        this.ivClose = (ImageView) bindings[3];
        this.tvAccept = (TextView) bindings[4];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Tags the root so a later bind on it returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning replaces the initial -1 with the single flag this layout uses.
            mDirtyFlags = 0x1L;
        }
        // Requests a scheduled executeBindings, so repeated calls collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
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
        // No observables are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen in one locked step, so a concurrent invalidateAll cannot be
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogBuyAccountProtocolBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBuyAccountProtocolBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the mapper producing this class for dialog_buy_account_protocol.
        return ViewDataBinding.<DialogBuyAccountProtocolBinding2>inflateInternal(inflater, R.layout.dialog_buy_account_protocol, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBuyAccountProtocolBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBuyAccountProtocolBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so root layout params come only from the layout itself.
        return ViewDataBinding.<DialogBuyAccountProtocolBinding2>inflateInternal(inflater, R.layout.dialog_buy_account_protocol, null, false, component);
    }

    public static DialogBuyAccountProtocolBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBuyAccountProtocolBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already tagged on the view when one exists, otherwise maps a new one
        // through the mapper.
        return (DialogBuyAccountProtocolBinding2) bind(component, view, R.layout.dialog_buy_account_protocol);
    }
}
