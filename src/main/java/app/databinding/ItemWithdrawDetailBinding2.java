/*
 * Wraps layout item_withdraw_detail, a LinearLayout root holding four TextViews: itemType,
 * tvBalanceChange, tvBalance and tvTransactionDate. The layout declares no variables and no
 * expressions, so the views are only exposed as public fields, and nothing in this class writes
 * their text. The public constructor maps a five-slot array through mapBindings and sViewsWithIds.
 * The private one casts slots 1 to 4 to the text views and slot 0 to the root. invalidateAll sets
 * bit 0x1, and executeBindings clears it without touching a view.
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
 * Binding of layout/item_withdraw_detail (callers: WithdrawDetailAdapter, WithdrawDetailHolder).
 */
public class ItemWithdrawDetailBinding2 extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 here must match the indexes the private constructor casts, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.item_type, 1);
        sViewsWithIds.put(R.id.tv_balance_change, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.tv_transaction_date, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView itemType;
    @NonNull
    public final android.widget.TextView tvBalanceChange;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvTransactionDate;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemWithdrawDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0 and the id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here.
        this.itemType = (android.widget.TextView) bindings[1];
        this.tvBalanceChange = (android.widget.TextView) bindings[2];
        this.tvBalance = (android.widget.TextView) bindings[3];
        this.tvTransactionDate = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x1 is the only bit in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, though no variable exists to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass is just taking and clearing the bits, since there is no view to set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemWithdrawDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWithdrawDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWithdrawDetailBinding2>inflateInternal(inflater, R.layout.item_withdraw_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWithdrawDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWithdrawDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<ItemWithdrawDetailBinding2>inflateInternal(inflater, R.layout.item_withdraw_detail, null, false, component);
    }

    public static ItemWithdrawDetailBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWithdrawDetailBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_withdraw_detail for the cast to hold.
        return (ItemWithdrawDetailBinding2) bind(component, view, R.layout.item_withdraw_detail);
    }
}
