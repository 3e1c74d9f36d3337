/*
 * Binds a TransactionBean to a favourites row: the icon, title and price of an included listing
 * block, plus a cancel text. The included block is found by id like any other view and wrapped in
 * its own LayoutTransactionInfoBinding. executeBindings writes the bean straight into that block's
 * views rather than asking the inner binding to bind. The setter and invalidateAll share
 * mDirtyFlags with executeBindings under a lock on the binding.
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
import com.dalsalor.zero.bean.transaction.TransactionBean;

/**
 * Binding of layout/item_transaction_collection: a favourite listing: the listing info (layout_transaction_info, included as layoutTransaction) and the cancel-favourite button
 */
public class ItemTransactionCollectionBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the included block's root view and slot 2 the cancel text; with sIncludes
        // null, mapBindings treats the include as a plain view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_transaction, 1);
        sViewsWithIds.put(R.id.tv_cancel_collect, 2);
    }
    // views
    @NonNull
    public final LayoutTransactionInfoBinding layoutTransaction;
    @NonNull
    public final android.widget.TextView tvCancelCollect;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private TransactionBean mTransaction;
    private long mDirtyFlags = -1L;

    public ItemTransactionCollectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTransactionCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The included layout keeps its own binding over its root view.
        this.layoutTransaction = new LayoutTransactionInfoBinding(bindingComponent, (android.view.View) bindings[1]);
        this.tvCancelCollect = (android.widget.TextView) bindings[2];
        // Drops the layout tag read while mapping; setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 includes bit 0x1, the bit that executeBindings tests, so a full invalidation
            // redraws the block.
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

    public void setTransaction(@Nullable TransactionBean transaction) {
        this.mTransaction = transaction;
        synchronized(this) {
            // Marks the bean as changed even if the same object or null is set again.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public TransactionBean getTransaction() {
        return mTransaction;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Its users call the setters above, not setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped to zero under the lock, so a later setter call schedules its own
            // pass.
            mDirtyFlags = 0;
        }
        TransactionBean bean = this.mTransaction;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null bean passes null to every view in the block, clearing the title and price,
            // and the icon receives null through loadImage.
            ImageBindingAdapter.loadImage(layoutTransaction.ivIcon, bean == null ? null : bean.getGameIcon());
            layoutTransaction.tvTitle.setText(bean == null ? null : bean.getSaleTradeTitle());
            // The price is shown as a ¥ sign followed by the money, so 8.5 becomes ¥8.5.
            layoutTransaction.tvPrice.setText(bean == null ? null : "¥" + bean.getSaleMoney());
        }
    }

    /**
     * No binding mapper lists this layout, so the binding is built here over the inflated view.
     */
    @NonNull
    public static ItemTransactionCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates unattached so that the item view itself is returned, then adds it to root only
        // when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.item_transaction_collection, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTransactionCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionCollectionBinding bind(@NonNull View view) {
        // Builds the binding directly on the given view with the default component, and expects a
        // view from item_transaction_collection so that both id slots are filled.
        return new ItemTransactionCollectionBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
