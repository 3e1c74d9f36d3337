/*
 * Binds a TransactionBuyBean to a purchase row made of an included listing block, held as
 * transitionLayout, plus five action and status texts. The constructor takes the views and the
 * included binding from the slots that mapBindings fills, then schedules a first bind. setBuyBean
 * stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings fills the included
 * block's title, price and icon, and sets the visibility of four action texts from the bean's
 * flags. It then runs the included binding's own pending work.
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
 * Binding of layout/item_transaction_buy (callers: TransactionBuyAdapter, TransactionBuyViewHolder).
 */
public class ItemTransactionBuyBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven entries, one per slot; the include sits on the root at index 0, and its binding
        // lands in slot 1 under the tag layout_transaction_info, built from
        // R.layout.layout_transaction_info.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_transaction_info"},
            new int[] {1},
            new int[] {R.layout.layout_transaction_info});
        // These ids fill slots 2 to 6, which the constructor reads in the same order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_delete, 2);
        sViewsWithIds.put(R.id.tv_login_method, 3);
        sViewsWithIds.put(R.id.tv_pay, 4);
        sViewsWithIds.put(R.id.tv_show_second_password, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
    }
    // views
    @NonNull
    public final LayoutTransactionInfoBinding transitionLayout;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvLoginMethod;
    @NonNull
    public final android.widget.TextView tvPay;
    @NonNull
    public final android.widget.TextView tvShowSecondPassword;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.dalsalor.zero.bean.transaction.TransactionBuyBean mBuyBean;
    private long mDirtyFlags = -1L;

    public ItemTransactionBuyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTransactionBuyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.transitionLayout = (LayoutTransactionInfoBinding) bindings[1];
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.transitionLayout);
        this.tvDelete = (android.widget.TextView) bindings[2];
        this.tvLoginMethod = (android.widget.TextView) bindings[3];
        this.tvPay = (android.widget.TextView) bindings[4];
        this.tvShowSecondPassword = (android.widget.TextView) bindings[5];
        this.tvStatus = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag read during mapping; setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 covers bit 0x1, which setBuyBean sets, so a full invalidation refreshes every
            // view.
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
        // Returns false for every id, so a caller setting variables generically never reaches
        // mBuyBean; only setBuyBean does.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public void setBuyBean(@Nullable com.dalsalor.zero.bean.transaction.TransactionBuyBean buyBean) {
        this.mBuyBean = buyBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.transaction.TransactionBuyBean getBuyBean() {
        return mBuyBean;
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
            // Reading and clearing under the lock lets a concurrent setBuyBean mark a new bit that
            // the next pass will pick up.
            mDirtyFlags = 0;
        }
        com.dalsalor.zero.bean.transaction.TransactionBuyBean buyBean = this.mBuyBean;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the included title, price and icon are not touched and keep what
            // they last showed, while the four visibility calls below still run with false.
            if (buyBean != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transitionLayout.tvTitle, buyBean.getSaleTradeTitle());
                // getSaleMoney is passed as is, with no ¥ sign, unlike the listing row binding,
                // which prefixes one.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transitionLayout.tvPrice, buyBean.getSaleMoney());
                // Glide ties the load to the icon view and replaces any earlier request made on
                // it.
                com.bumptech.glide.Glide.with(this.transitionLayout.ivIcon).load(buyBean.getGameIcon()).into(this.transitionLayout.ivIcon);
            }
            // Each action text gets true only when the bean is non-null and its flag holds; a bean
            // that is waiting for payment, with no other flag set, shows only tvPay among these
            // four.
            VisibilityBindingAdapters.setViewVisibility(this.tvShowSecondPassword, buyBean != null && buyBean.isSecondPasswordShow());
            VisibilityBindingAdapters.setViewVisibility(this.tvPay, buyBean != null && buyBean.isWaitPay());
            VisibilityBindingAdapters.setViewVisibility(this.tvDelete, buyBean != null && buyBean.showDelete());
            VisibilityBindingAdapters.setViewVisibility(this.tvLoginMethod, buyBean != null && buyBean.isTransactionComplete());
        }
        // Runs after this binding's own work on every pass, even when no flag was dirty, so the
        // included binding's pending bindings are flushed too.
        executeBindingsOn(transitionLayout);
    }

    @NonNull
    public static ItemTransactionBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTransactionBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_transaction_buy and obtains the binding for it
        // from the library's mapper; the component is passed through untyped.
        return ViewDataBinding.<ItemTransactionBuyBinding>inflateInternal(inflater, R.layout.item_transaction_buy, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTransactionBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTransactionBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTransactionBuyBinding>inflateInternal(inflater, R.layout.item_transaction_buy, null, false, component);
    }

    public static ItemTransactionBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTransactionBuyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_transaction_buy, so that the mapper
        // returns this class.
        return (ItemTransactionBuyBinding) bind(component, view, R.layout.item_transaction_buy);
    }
}
