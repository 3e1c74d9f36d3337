/*
 * Binds layout_transaction_info and exposes four of its views as public fields: the
 * ConstraintLayout, the icon ImageView and the title and price TextViews. No variable or
 * observable field is bound, so the views are filled only by outside code. mapBindings fills a
 * five-slot array from sViewsWithIds. The private constructor assigns each slot to its field,
 * keeps slot 0 as the root and queues a first pass. The static inflate and bind methods reach that
 * constructor through the library's mapper by resource id.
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
 * Binding of layout/layout_transaction_info.
 */
public class LayoutTransactionInfoBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array: cl_transaction takes 1, iv_icon 2,
        // tv_title 3 and tv_price 4, and 0 is the root. That gives the count of 5 passed to
        // mapBindings, which must grow with any new entry.
        sViewsWithIds.put(R.id.cl_transaction, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTransaction;
    /**
     * Like the other view fields, this is final and set once in the constructor from its slot.
     */
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L sets all bits, so a pass counts as pending until executeBindings first clears the flags.
     */
    private long mDirtyFlags = -1L;

    public LayoutTransactionInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0 and the id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTransactionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: these views are held only as references, and no field is watched.
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException; the slot numbers match the static block.
        this.clTransaction = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvPrice = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag held the layout marker that was matched earlier; it is cleared once
        // the view is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag 0x1 replaces any earlier state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the lock, matching the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Copying and zeroing in one locked step means a concurrent invalidateAll cannot be
            // lost between the two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutTransactionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTransactionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates by resource id and asks the mapper for this class using the root's
        // tag.
        return ViewDataBinding.<LayoutTransactionInfoBinding>inflateInternal(inflater, R.layout.layout_transaction_info, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTransactionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTransactionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root detached and without a
        // container's layout parameters.
        return ViewDataBinding.<LayoutTransactionInfoBinding>inflateInternal(inflater, R.layout.layout_transaction_info, null, false, component);
    }

    public static LayoutTransactionInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTransactionInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout_transaction_info; the cast fails for a binding of another
        // class.
        return (LayoutTransactionInfoBinding) bind(component, view, R.layout.layout_transaction_info);
    }
}
