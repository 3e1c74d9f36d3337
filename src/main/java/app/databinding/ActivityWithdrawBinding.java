/*
 * Exposes the withdraw layout's text views, its exchange row and its TitleLayout as typed fields
 * for screen code to fill and wire up. mapBindings resolves views by the ids in the static table
 * into an eight-slot array. The private constructor casts each slot, clears the root tag, attaches
 * the binding to the root and queues a rebind. No data is bound, so a rebind only clears the dirty
 * flag.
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
import com.dalsalor.zero.custom.TitleLayout;

/**
 * Binding of layout/activity_withdraw: the screen's views that its code looks up.
 */
public class ActivityWithdrawBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts that would need child bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 1 to 7, and the private constructor reads back exactly those indices.
        // For example, lly_exchange sits in slot 3 and is cast to LinearLayout, the same type as
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tv_withdraw, 2);
        sViewsWithIds.put(R.id.lly_exchange, 3);
        sViewsWithIds.put(R.id.tv_withdraw_count, 4);
        sViewsWithIds.put(R.id.tv_balance, 5);
        sViewsWithIds.put(R.id.tv_ttb_exchange_explain, 6);
        sViewsWithIds.put(R.id.tv_withdraw_rule, 7);
    }
    // views
    @NonNull
    public final LinearLayout llyExchange;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvTtbExchangeExplain;
    @NonNull
    public final TextView tvWithdraw;
    @NonNull
    public final TextView tvWithdrawCount;
    @NonNull
    public final TextView tvWithdrawRule;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts as -1, meaning every bit is set. The constructor lowers it to 0x1, and
     * executeBindings lowers it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityWithdrawBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in 0 and the id views in 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // A root that is not a LinearLayout, or a view type that changes in the XML, makes one of
        // these casts throw ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.titleLayout = (TitleLayout) bindings[1];
        this.tvWithdraw = (TextView) bindings[2];
        this.llyExchange = (LinearLayout) bindings[3];
        this.tvWithdrawCount = (TextView) bindings[4];
        this.tvBalance = (TextView) bindings[5];
        this.tvTtbExchangeExplain = (TextView) bindings[6];
        this.tvWithdrawRule = (TextView) bindings[7];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Stores the binding on the root so a lookup from that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs this write with the read-and-clear in executeBindings, which can run on
        // another thread.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag counts, since it owns no nested bindings.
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
        synchronized(this) {
            // Copy and reset happen atomically, so a flag raised by a concurrent invalidateAll
            // survives until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null when the app has not set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_withdraw and binds it. Passing true for attachToRoot
        // also adds the view to root.
        return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the root's XML layout attributes unapplied until the caller places
        // the view in a container.
        return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
    }

    public static ActivityWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of an activity_withdraw inflation, because the constructor's casts rely
        // on that structure.
        return (ActivityWithdrawBinding) bind(component, view, R.layout.activity_withdraw);
    }
}
