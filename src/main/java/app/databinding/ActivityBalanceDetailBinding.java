/*
 * Gives typed access to the balance-detail screen's views: the balance, type, time, order number,
 * money and a remark row holding a label and its text. The constructor pulls them out of the slot
 * array filled by mapBindings and casts each slot to its view type. No variables are bound, so
 * rebinding only clears the dirty flags and no text is set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.huli.R;

/**
 * Binding of layout/activity_balance_detail: the screen's views that its code looks up.
 */
public class ActivityBalanceDetailBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The number is each view's slot index; the order of these lines need not match the
        // layout, but the casts in the constructor must agree with the numbers.
        sViewsWithIds.put(R.id.tv_balance, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_order_no, 4);
        // layout_remark maps to slot 5, which the constructor casts to LinearLayout rather than
        // TextView, so its slot and its cast must change together.
        sViewsWithIds.put(R.id.layout_remark, 5);
        sViewsWithIds.put(R.id.tv_remark, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.tv_remark_label, 8);
    }
    // views
    @NonNull
    public final LinearLayout layoutRemark;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvRemarkLabel;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set, so hasPendingBindings is true from creation until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityBalanceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in 0 and the id views in 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange returns false for every
        // call.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvBalance = (TextView) bindings[1];
        this.tvType = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        this.tvOrderNo = (TextView) bindings[4];
        this.layoutRemark = (LinearLayout) bindings[5];
        this.tvRemark = (TextView) bindings[6];
        this.tvMoney = (TextView) bindings[7];
        this.tvRemarkLabel = (TextView) bindings[8];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass; with no variables, the pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the flags are read and cleared under the same monitor in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after invalidateAll the flags are 0x1, so this returns true; after the pass
            // zeroes them it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store.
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
        // Copies and clears the flags in one locked step, so a request made during the pass sets a
        // fresh bit instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBalanceDetailBinding>inflateInternal(inflater, R.layout.activity_balance_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is inflated without a parent's layout params and is not
        // attached.
        return ViewDataBinding.<ActivityBalanceDetailBinding>inflateInternal(inflater, R.layout.activity_balance_detail, null, false, component);
    }

    public static ActivityBalanceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalanceDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the layout id tells the library which layout the view
        // must come from.
        return (ActivityBalanceDetailBinding) bind(component, view, R.layout.activity_balance_detail);
    }
}
