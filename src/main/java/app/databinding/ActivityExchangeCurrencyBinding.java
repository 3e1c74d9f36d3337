/*
 * Wraps the inflated exchange-currency layout, holding typed references to its eight id views and
 * pushing two values into them: the amount string into tvExchangeAmount and a text-change listener
 * onto etAmount. Each setter stores its value, sets its dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the object lock and applies just the
 * values whose bits were set. The static inflate and bind methods lead to the private constructor,
 * which fills the view fields from the array mapBindings builds and marks everything dirty for a
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dalsalor.huli.R;

/**
 * Binding of layout/activity_exchange_currency: the amount field with its hints and rules, and the coins the entered amount exchanges to.
 */
public class ActivityExchangeCurrencyBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; these slot numbers must match
     * the casts in the private constructor, or a view lands in the wrong field or the cast fails.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_explain, 1);
        sViewsWithIds.put(R.id.tv_allow_amount, 2);
        sViewsWithIds.put(R.id.tv_rule, 3);
        sViewsWithIds.put(R.id.tv_hold_coin, 4);
        sViewsWithIds.put(R.id.tv_withdraw, 5);
        sViewsWithIds.put(R.id.et_amount, 6);
        sViewsWithIds.put(R.id.tv_all_exchange, 7);
        sViewsWithIds.put(R.id.tv_exchange_amount, 8);
    }
    // views
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final TextView tvAllExchange;
    @NonNull
    public final TextView tvAllowAmount;
    @NonNull
    public final TextView tvExchangeAmount;
    @NonNull
    public final TextView tvExplain;
    @NonNull
    public final TextView tvHoldCoin;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvWithdraw;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private String mExchangeAmount;
    @Nullable
    private TextViewBindingAdapter.OnTextChanged mOnTextChanged;
    /**
     * Pending-update bits: 0x1 for the amount text and 0x2 for the listener; starts at -1 (all
     * bits set), and the methods below read and write it under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ActivityExchangeCurrencyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in 0 and the id views in 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeCurrencyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered here, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvExplain = (TextView) bindings[1];
        this.tvAllowAmount = (TextView) bindings[2];
        this.tvRule = (TextView) bindings[3];
        this.tvHoldCoin = (TextView) bindings[4];
        this.tvWithdraw = (TextView) bindings[5];
        this.etAmount = (EditText) bindings[6];
        this.tvAllExchange = (TextView) bindings[7];
        this.tvExchangeAmount = (TextView) bindings[8];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the bits dirty so the first pass pushes the current amount and listener, both
        // still null at this point, into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 includes both variable bits, so the next pass runs both branches of
            // executeBindings.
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

    /**
     * The value is written before the lock and only the bit is set inside it; calling this and
     * setOnTextChanged before the next frame gives flags 0x1 | 0x2 = 0x3, and one pass applies
     * both.
     */
    public void setExchangeAmount(@Nullable String exchangeAmount) {
        this.mExchangeAmount = exchangeAmount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getExchangeAmount() {
        return mExchangeAmount;
    }

    /**
     * Called on each change of the amount field's text.
     */
    public void setOnTextChanged(@Nullable TextViewBindingAdapter.OnTextChanged onTextChanged) {
        this.mOnTextChanged = onTextChanged;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public TextViewBindingAdapter.OnTextChanged getOnTextChanged() {
        return mOnTextChanged;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR id of this layout is set through setVariable by its users; the setters above are.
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
            // Taking and clearing the bits in one locked step means a setter call made during the
            // pass sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String exchangeAmount = this.mExchangeAmount;
        if ((dirtyFlags & 0x1L) != 0) {
            tvExchangeAmount.setText(exchangeAmount);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the on-change callback is passed; the adapter replaces any watcher it added
            // earlier, and a null listener leaves the field without one.
            TextViewBindingAdapter.setTextWatcher(etAmount, null, this.mOnTextChanged, null, null);
        }
    }

    /**
     * Inflates with the default component; attachToRoot has the usual LayoutInflater meaning for
     * root.
     */
    @NonNull
    public static ActivityExchangeCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExchangeCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityExchangeCurrencyBinding>inflateInternal(inflater, R.layout.activity_exchange_currency, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityExchangeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExchangeCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityExchangeCurrencyBinding>inflateInternal(inflater, R.layout.activity_exchange_currency, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityExchangeCurrencyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExchangeCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityExchangeCurrencyBinding) bind(component, view, R.layout.activity_exchange_currency);
    }
}
