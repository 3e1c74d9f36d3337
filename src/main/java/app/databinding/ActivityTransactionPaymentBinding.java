/*
 * Binds the payment screen's layout to one TransactionOrderDetailBean. The constructor maps the
 * inflated views into fields. setDetail stores the order and marks a dirty bit, and
 * executeBindings later copies the game icon, name, listing title and price into their views.
 * Every write goes through mDirtyFlags, which the setters and invalidateAll set under the
 * binding's lock and executeBindings reads and clears under the same lock, so a change made while
 * a pass runs is kept for the next one. The countdown, payment-choice and pay-button views are
 * only exposed as fields, and nothing in this class writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.transaction.TransactionOrderDetailBean;

/**
 * Binding of layout/activity_transaction_payment: the order being paid (game, listing title, price), the pay countdown, the Alipay and WeChat choices and the pay button.
 */
public class ActivityTransactionPaymentBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings fills in the bindings array, and the slot
     * numbers must match the casts in the private constructor; for example R.id.pay_button goes to
     * slot 6 and is read back as payButton.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countdown_text, 1);
        sViewsWithIds.put(R.id.wechat_check, 2);
        sViewsWithIds.put(R.id.alipay_check, 3);
        sViewsWithIds.put(R.id.wechat_layout, 4);
        sViewsWithIds.put(R.id.alipay_layout, 5);
        sViewsWithIds.put(R.id.pay_button, 6);
        sViewsWithIds.put(R.id.iv_game_icon, 7);
        sViewsWithIds.put(R.id.tv_game_name, 8);
        sViewsWithIds.put(R.id.tv_sale_title, 9);
        sViewsWithIds.put(R.id.tv_sale_money, 10);
    }
    // views
    @NonNull
    public final ImageView alipayCheck;
    @NonNull
    public final ConstraintLayout alipayLayout;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final ImageView ivGameIcon;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvSaleMoney;
    @NonNull
    public final TextView tvSaleTitle;
    @NonNull
    public final ImageView wechatCheck;
    @NonNull
    public final ConstraintLayout wechatLayout;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private TransactionOrderDetailBean mDetail;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x3 before
     * any pass reads it.
     */
    public long mDirtyFlags = -1L;

    public ActivityTransactionPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in 0 and the id views in 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts follow the slot numbers in sViewsWithIds, so a layout view of a different type
        // at one of these ids would fail here with a ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.countdownText = (TextView) bindings[1];
        this.wechatCheck = (ImageView) bindings[2];
        this.alipayCheck = (ImageView) bindings[3];
        this.wechatLayout = (ConstraintLayout) bindings[4];
        this.alipayLayout = (ConstraintLayout) bindings[5];
        this.payButton = (TextView) bindings[6];
        this.ivGameIcon = (ImageView) bindings[7];
        this.tvGameName = (TextView) bindings[8];
        this.tvSaleTitle = (TextView) bindings[9];
        this.tvSaleMoney = (TextView) bindings[10];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 includes 0x1, the only bit executeBindings tests, so the first pass fills every
            // bound view even when setDetail was never called.
            mDirtyFlags = 0x3L;
        }
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row end up in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each setter until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setDetail(@Nullable TransactionOrderDetailBean detail) {
        // The field is written before the dirty bit, so the pass that sees the bit also sees the
        // new order.
        this.mDetail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public TransactionOrderDetailBean getDetail() {
        return mDetail;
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
            // Taking and zeroing the flags in one locked step means a setter running during the
            // pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionOrderDetailBean detail = this.mDetail;
        // With a null order every view gets null: the icon loader receives no URL and the three
        // texts are emptied. Otherwise the price gets a yuan sign in front, so a sale money of 30
        // shows as ¥30.
        if ((dirtyFlags & 0x1L) != 0) {
            ImageBindingAdapter.loadImage(ivGameIcon, detail == null ? null : detail.getGameIcon());
            tvGameName.setText(detail == null ? null : detail.getGameName());
            tvSaleTitle.setText(detail == null ? null : detail.getSaleTradeTitle());
            tvSaleMoney.setText(detail == null ? null : "¥" + detail.getSaleMoney());
        }
    }

    @NonNull
    public static ActivityTransactionPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which the deprecated overload hands to
        // inflateInternal together with this layout's id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransactionPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTransactionPaymentBinding>inflateInternal(inflater, R.layout.activity_transaction_payment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTransactionPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransactionPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attach false, so the inflated root comes back unattached.
        return ViewDataBinding.<ActivityTransactionPaymentBinding>inflateInternal(inflater, R.layout.activity_transaction_payment, null, false, component);
    }

    /**
     * Binds a view of this layout that is already inflated, going through the base class with the
     * default component.
     */
    public static ActivityTransactionPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransactionPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTransactionPaymentBinding) bind(component, view, R.layout.activity_transaction_payment);
    }
}
