/*
 * Binds item_invest_card_zero to a ZeroCardBean. The constructor maps the root and seven id views.
 * setModel stores the bean and sets bit 1, and executeBindings then writes the card type name into
 * tvCardName and a formatted daily coin line into tvDailyCoin. setCardModel stores a separate
 * object under bit 0, but executeBindings never reads it, and that bit alone fails the 0x6 mask.
 * setVariable refuses every id, so values go in through the typed setters, and the other views are
 * left for callers to fill.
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
 * Binding of layout/item_invest_card_zero (callers: InvestCardHolder, InvestCardZeroViewHolder, PersonalCardAdapter, VoucherAdapter).
 */
public class ItemInvestCardZeroBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids take indices 1 to 7 in listing order; the root LinearLayout is at index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.iv_card_selected, 2);
        sViewsWithIds.put(R.id.layout_card, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_value, 5);
        sViewsWithIds.put(R.id.tv_card_name, 6);
        sViewsWithIds.put(R.id.tv_daily_coin, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageView ivCardSelected;
    @NonNull
    public final android.widget.LinearLayout layoutCard;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.widget.TextView tvCardName;
    @NonNull
    public final android.widget.TextView tvDailyCoin;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Stored and returned by getCardModel only; no view reads it.
     */
    @Nullable
    private Object mCardModel;
    /**
     * The bean whose name and daily number executeBindings writes to the text views.
     */
    @Nullable
    private com.dalsalor.zero.bean.card.ZeroCardBean mModel;
    private long mDirtyFlags = -1L;

    public ItemInvestCardZeroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in 0 and the id views in 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInvestCardZeroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: neither model is watched for field changes.
        super(bindingComponent, root, 0);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.ivCardSelected = (android.widget.ImageView) bindings[2];
        this.layoutCard = (android.widget.LinearLayout) bindings[3];
        this.tvPrice = (android.widget.TextView) bindings[4];
        this.tvValue = (android.widget.TextView) bindings[5];
        this.tvCardName = (android.widget.TextView) bindings[6];
        this.tvDailyCoin = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 sets bits 0 to 2; bit 2 is set only here, and it lies within 0x6, so
            // invalidateAll alone makes the next pass write the text.
            mDirtyFlags = 0x7L;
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
        // Forced to false, so every id is refused and nothing is stored.
        variableSet = false;
        return variableSet;
    }

    public void setCardModel(@Nullable Object cardModel) {
        this.mCardModel = cardModel;
        synchronized(this) {
            // Bit 0 lies outside the 0x6 mask: 0x1 & 0x6 = 0, so setting only the card model gives
            // a pass that writes nothing.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getCardModel() {
        return mCardModel;
    }

    public void setModel(@Nullable com.dalsalor.zero.bean.card.ZeroCardBean model) {
        this.mModel = model;
        synchronized(this) {
            // 0x2 & 0x6 = 0x2, so a new bean is written on the next pass.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.card.ZeroCardBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so field changes are never claimed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.zero.bean.card.ZeroCardBean model = mModel;
        // With a null model nothing is written, and both text views keep the text they already
        // showed.
        if ((dirtyFlags & 0x6L) != 0 && model != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, model.getCardTypeName());
            // The daily number becomes a string through String.valueOf and is the format argument
            // of zero_card_daily_coin, read from the root view's context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDailyCoin, getRoot().getContext().getString(R.string.zero_card_daily_coin, String.valueOf(model.getEverydayPtbNum())));
        }
    }

    @NonNull
    public static ItemInvestCardZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemInvestCardZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_invest_card_zero; attachToRoot decides whether the new root is added to
        // the parent.
        return ViewDataBinding.<ItemInvestCardZeroBinding>inflateInternal(inflater, R.layout.item_invest_card_zero, root, attachToRoot, component);
    }

    @NonNull
    public static ItemInvestCardZeroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemInvestCardZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemInvestCardZeroBinding>inflateInternal(inflater, R.layout.item_invest_card_zero, null, false, component);
    }

    public static ItemInvestCardZeroBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInvestCardZeroBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInvestCardZeroBinding) bind(component, view, R.layout.item_invest_card_zero);
    }
}
