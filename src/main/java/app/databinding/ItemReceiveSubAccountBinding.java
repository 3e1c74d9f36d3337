/*
 * Binds a sub-account row of a selection list. tv_name shows the nickname of the account held in a
 * SelectStateHolder's ObservableField. setSelectState sets bit 0x2 and queues a pass;
 * executeBindings then reads the holder's field, registers it in local slot 0 and writes the
 * nickname. A later set() on that field reaches onFieldChange, which sets bit 0x1 and returns true
 * so another pass is queued. Either bit makes the pass re-register the field and redraw the name,
 * while ivSelect is reached only through its public field.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

/**
 * Binding of layout/item_receive_sub_account (callers: SubAccountReceiveViewHolder).
 */
public class ItemReceiveSubAccountBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_select, 1);
        // Slots must match the casts in the private constructor: iv_select in 1, tv_name in 2.
        sViewsWithIds.put(R.id.tv_name, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Null leaves the name empty and clears the slot 0 registration on the next pass.
     */
    @Nullable
    private app.shared.client.main.gift.adapter.select.SelectStateHolder mSelectState;
    private long mDirtyFlags = -1L;

    public ItemReceiveSubAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemReceiveSubAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the account ObservableField that updateRegistration watches.
        super(bindingComponent, root, 1);
        this.ivSelect = (android.widget.ImageView) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both bits: 0x1 for the account field's content, 0x2 for the holder itself.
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
        // Returns false for every id; the holder is set only through setSelectState.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public void setSelectState(@Nullable app.shared.client.main.gift.adapter.select.SelectStateHolder selectState) {
        this.mSelectState = selectState;
        synchronized(this) {
            // The old holder's field stays registered until the pass re-registers slot 0 with the
            // new holder's field.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public app.shared.client.main.gift.adapter.select.SelectStateHolder getSelectState() {
        return mSelectState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is selectState.account: a new account in the row redraws its name.
        if (localFieldId != 0 || fieldId != 0) {
            // fieldId 0 is the whole-value change that ObservableField.set reports; other slots or
            // property ids need no redraw.
            return false;
        }
        synchronized(this) {
            // Returning true makes the base class queue a pass, which then sees bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so a change during the pass sets a new bit and
            // another pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.shared.client.main.gift.adapter.select.SelectStateHolder selectState = mSelectState;
        // Example: after setSelectState the flags are 0x2, and 0x2 & 0x3 = 2, so the block runs;
        // after a field change they are 0x1 and it runs too.
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<com.dalsalor.zero.bean.gift.ReceivableSubAccountBean> selectStateAccount = selectState != null ? selectState.getAccount() : null;
            // Moves the slot 0 listener to this field, or drops it when null, so only the current
            // holder's field can trigger onFieldChange.
            updateRegistration(0, selectStateAccount);
            // No holder, no field or an empty field all end in null, which blanks the name.
            com.dalsalor.zero.bean.gift.ReceivableSubAccountBean account = selectStateAccount != null ? selectStateAccount.get() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, account != null ? account.getNickName() : null);
        }
    }

    @NonNull
    public static ItemReceiveSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReceiveSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_receive_sub_account and builds this binding through the mapper.
        return ViewDataBinding.<ItemReceiveSubAccountBinding>inflateInternal(inflater, R.layout.item_receive_sub_account, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReceiveSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReceiveSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReceiveSubAccountBinding>inflateInternal(inflater, R.layout.item_receive_sub_account, null, false, component);
    }

    public static ItemReceiveSubAccountBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_receive_sub_account.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReceiveSubAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReceiveSubAccountBinding) bind(component, view, R.layout.item_receive_sub_account);
    }
}
