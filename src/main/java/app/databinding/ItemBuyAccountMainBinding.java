/*
 * Shows one BuyAccountBean in a list row. setBuyAccount stores the bean, marks bit 0x1 and
 * schedules a rebind. executeBindings then loads the game icon with Glide and writes the title,
 * game name, sale price and account amount into their text views. When the bean is null, every
 * text is set to null and Glide gets a null model. setVariable reports false for every id, so the
 * bean reaches this binding only through setBuyAccount.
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
 * Binding of layout/item_buy_account_main (callers: BuyAccountMainAdapter, BuyAccountMainViewHolder).
 */
public class ItemBuyAccountMainBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the six ids take slots 1 to 6 and the array size in the
        // constructor is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_buy_account, 1);
        sViewsWithIds.put(R.id.old_price_text, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_game_name, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBuyAccount;
    @NonNull
    public final android.widget.TextView oldPriceText;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Read only inside executeBindings, and written by setBuyAccount, which also marks it dirty.
     */
    @Nullable
    private com.dalsalor.zero.bean.buy_account.BuyAccountBean mBuyAccount;
    /**
     * Starts with all bits set, so the binding counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public ItemBuyAccountMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBuyAccountMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clBuyAccount = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.oldPriceText = (android.widget.TextView) bindings[2];
        this.ivIcon = (android.widget.ImageView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvGameName = (android.widget.TextView) bindings[5];
        this.tvPrice = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks a new bean and bit 0x2 a full refresh. Setting both makes the next
            // pass bind every view.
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
        boolean variableSet = true;
        // Returns false for any id, so setVariable never stores a bean.
        variableSet = false;
        return variableSet;
    }

    public void setBuyAccount(@Nullable com.dalsalor.zero.bean.buy_account.BuyAccountBean buyAccount) {
        // The field is written before the bit is set, so a pass that sees the bit reads this bean.
        this.mBuyAccount = buyAccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.buy_account.BuyAccountBean getBuyAccount() {
        return mBuyAccount;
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
            // Clears the flags in the same locked step that reads them, so a later setBuyAccount
            // starts a new pass.
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass shows the same bean even if another is set in the
        // meantime.
        com.dalsalor.zero.bean.buy_account.BuyAccountBean buyAccount = this.mBuyAccount;
        // Either bit triggers the full set of writes. For example, flags 0x1 give 0x1 & 0x3 = 0x1,
        // which is nonzero, so all five views are bound.
        if ((dirtyFlags & 0x3L) != 0) {
            // Glide.with on the view ties the load to that view's host, and into replaces any load
            // still running for ivIcon.
            com.bumptech.glide.Glide.with(this.ivIcon).load(buyAccount != null ? buyAccount.getGameIcon() : null).into(this.ivIcon);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, buyAccount != null ? buyAccount.getSaleTradeTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, buyAccount != null ? buyAccount.getFormatGameName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, buyAccount != null ? buyAccount.getSaleMoney() : null);
            // The old-price view is filled with the bean's account amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceText, buyAccount != null ? buyAccount.getAccountAmount() : null);
        }
    }

    @NonNull
    public static ItemBuyAccountMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBuyAccountMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ItemBuyAccountMainBinding>inflateInternal(inflater, R.layout.item_buy_account_main, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBuyAccountMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBuyAccountMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBuyAccountMainBinding>inflateInternal(inflater, R.layout.item_buy_account_main, null, false, component);
    }

    public static ItemBuyAccountMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBuyAccountMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBuyAccountMainBinding) bind(component, view, R.layout.item_buy_account_main);
    }
}
