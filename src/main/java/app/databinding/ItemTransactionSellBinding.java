/*
 * Binds a TransactionSellBean to a seller's row. An included listing block, transitionLayout,
 * shows the title, price and icon, and the bean's status decides which of five action texts are
 * shown. The constructor takes the views and the included binding from the slots that mapBindings
 * fills, registers the include as a child and schedules a first bind. setSellBean stores the bean,
 * marks bit 0x1 and requests a rebind. executeBindings copies the listing data, derives one status
 * number and sets the visibility of each action from it, then flushes the included binding.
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
 * Binding of layout/item_transaction_sell (callers: TransactionSellAdapter, TransactionSellViewHolder).
 */
public class ItemTransactionSellBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight entries, matching the eight slots; the include on the root is bound into slot 1
        // from R.layout.layout_transaction_info.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_transaction_info"},
            new int[] {1},
            new int[] {R.layout.layout_transaction_info});
        // These ids fill slots 2 to 7 in the order the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel_review, 2);
        sViewsWithIds.put(R.id.tv_change_price, 3);
        sViewsWithIds.put(R.id.tv_delete, 4);
        sViewsWithIds.put(R.id.tv_off_shelf, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.tv_view0ke_coin, 7);
    }
    // views
    @NonNull
    public final LayoutTransactionInfoBinding transitionLayout;
    @NonNull
    public final android.widget.TextView tvCancelReview;
    @NonNull
    public final android.widget.TextView tvChangePrice;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvOffShelf;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvView0keCoin;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.dalsalor.zero.bean.transaction.TransactionSellBean mSellBean;
    private long mDirtyFlags = -1L;

    public ItemTransactionSellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in 0 and the id views in 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTransactionSellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.transitionLayout = (LayoutTransactionInfoBinding) bindings[1];
        // Makes the included binding a child, so its rebind requests pass through this binding.
        setContainedBinding(this.transitionLayout);
        this.tvCancelReview = (android.widget.TextView) bindings[2];
        this.tvChangePrice = (android.widget.TextView) bindings[3];
        this.tvDelete = (android.widget.TextView) bindings[4];
        this.tvOffShelf = (android.widget.TextView) bindings[5];
        this.tvStatus = (android.widget.TextView) bindings[6];
        this.tvView0keCoin = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag read during mapping; setRootTag then associates the root view
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 includes bit 0x1, so a full invalidation reruns the status logic.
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
        // Returns false for every id, so only setSellBean can supply the bean.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public void setSellBean(@Nullable com.dalsalor.zero.bean.transaction.TransactionSellBean sellBean) {
        this.mSellBean = sellBean;
        synchronized(this) {
            // Marks bit 0x1 even when the bean is unchanged or null, so each call schedules a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.transaction.TransactionSellBean getSellBean() {
        return mSellBean;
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
            // Flags are taken and zeroed under the lock, so a setter that runs meanwhile is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.dalsalor.zero.bean.transaction.TransactionSellBean sellBean = this.mSellBean;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves the included title, price and icon as they last were; only the
            // visibility calls below run for it.
            if (sellBean != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transitionLayout.tvTitle, sellBean.getSaleTradeTitle());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transitionLayout.tvPrice, sellBean.getSaleMoney());
                com.bumptech.glide.Glide.with(this.transitionLayout.ivIcon).load(sellBean.getGameIcon()).into(this.transitionLayout.ivIcon);
            }
            // 0 under review: cancel the review; 3 on shelf: change the price, take it off; off shelf, rejected, returned or sold: delete; sold: its coins
            int status = sellBean == null ? Integer.MIN_VALUE : sellBean.getStatus();
            // A null bean gets Integer.MIN_VALUE, which matches none of the tested codes, so every
            // action gets false; delete must also check the bean itself, because MIN_VALUE is
            // neither 0 nor 3.
            VisibilityBindingAdapters.setViewVisibility(this.tvCancelReview, status == 0);
            // Status 3 turns on two texts at once: it passes true to change price and to off
            // shelf, and false to cancel review, delete and coin.
            VisibilityBindingAdapters.setViewVisibility(this.tvChangePrice, status == 3);
            VisibilityBindingAdapters.setViewVisibility(this.tvOffShelf, status == 3);
            // Delete covers every non-null status other than 0 and 3, so status -1 shows both
            // delete and the coin text.
            VisibilityBindingAdapters.setViewVisibility(this.tvDelete, sellBean != null && status != 0 && status != 3);
            VisibilityBindingAdapters.setViewVisibility(this.tvView0keCoin, status == -1);
        }
        // Runs on every pass, after the status logic, so the included binding's own pending work
        // is flushed even when no flag was dirty.
        executeBindingsOn(transitionLayout);
    }

    @NonNull
    public static ItemTransactionSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTransactionSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_transaction_sell and obtains this binding from the
        // library's mapper; the component stays untyped.
        return ViewDataBinding.<ItemTransactionSellBinding>inflateInternal(inflater, R.layout.item_transaction_sell, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTransactionSellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTransactionSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTransactionSellBinding>inflateInternal(inflater, R.layout.item_transaction_sell, null, false, component);
    }

    public static ItemTransactionSellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTransactionSellBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_transaction_sell.
        return (ItemTransactionSellBinding) bind(component, view, R.layout.item_transaction_sell);
    }
}
