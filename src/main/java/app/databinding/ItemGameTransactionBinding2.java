/*
 * Fills a row for one TransactionBean with a title, a price carrying a currency sign, and a reason
 * text. setTransaction stores the bean, sets dirty bit 0x1 and asks for a rebind. executeBindings
 * then reads and clears mDirtyFlags under the lock before it writes the three texts. The
 * flTransaction container is exposed to callers but the binding never writes to it. Inflation
 * builds the binding directly from the view rather than looking it up by layout id.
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
 * Binding of layout/item_game_transaction (callers: GameTransactionAdapter, GameTransactionViewHolder).
 */
public class ItemGameTransactionBinding2 extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the private constructor casts: slot 1 is the
        // FrameLayout and slots 2 to 4 are the texts.
        sViewsWithIds.put(R.id.fl_transaction, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_reason, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flTransaction;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvReason;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.dalsalor.zero.bean.transaction.TransactionBean mTransaction;
    /**
     * Bit 0x1 is the transaction and bit 0x2 is the full refresh. Starting at -1 keeps every bit
     * set until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGameTransactionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0 and the id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameTransactionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.flTransaction = (android.widget.FrameLayout) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvReason = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Includes bit 0x1, so the next pass rewrites all three texts from the current bean.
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
        // setTransaction is the only way in, and a generic variable id is turned down.
        return false;
    }

    public void setTransaction(@Nullable com.dalsalor.zero.bean.transaction.TransactionBean transaction) {
        this.mTransaction = transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.transaction.TransactionBean getTransaction() {
        return mTransaction;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and zeroing them under the lock means a setter that runs during
            // this pass sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the account's title, price and the seller's reason
        com.dalsalor.zero.bean.transaction.TransactionBean bean = mTransaction;
        // A null bean clears all three texts rather than leaving the previous values in place.
        if ((dirtyFlags & 0x1L) != 0) {
            tvTitle.setText(bean == null ? null : bean.getSaleTradeTitle());
            // The price is the sign joined to the bean's value by string concatenation, so a sale
            // money of 128 shows as ¥128.
            tvPrice.setText(bean == null ? null : "¥" + bean.getSaleMoney());
            tvReason.setText(bean == null ? null : bean.getRecommendReason());
        }
    }

    @NonNull
    public static ItemGameTransactionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached and then attached by hand, so attachToRoot true needs a non-null
        // root.
        View view = inflater.inflate(R.layout.item_game_transaction, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemGameTransactionBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameTransactionBinding2 bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new ItemGameTransactionBinding2(DataBindingUtil.getDefaultComponent(), view);
    }
}
