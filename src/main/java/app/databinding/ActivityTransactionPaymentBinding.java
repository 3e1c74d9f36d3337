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
 * Binding of layout/activity_transaction_payment: the screen's views that its code looks up.
 */
public class ActivityTransactionPaymentBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alipay_check, 1);
        sViewsWithIds.put(R.id.alipay_layout, 2);
        sViewsWithIds.put(R.id.countdown_text, 3);
        sViewsWithIds.put(R.id.pay_button, 4);
        sViewsWithIds.put(R.id.wechat_check, 5);
        sViewsWithIds.put(R.id.wechat_layout, 6);
    }
    // views
    @NonNull
    public final View alipayCheck;
    @NonNull
    public final View alipayLayout;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final View wechatCheck;
    @NonNull
    public final View wechatLayout;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private Object mDetail;
    public long mDirtyFlags = -1L;

    public ActivityTransactionPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.alipayCheck = (View) bindings[1];
        this.alipayLayout = (View) bindings[2];
        this.countdownText = (TextView) bindings[3];
        this.payButton = (TextView) bindings[4];
        this.wechatCheck = (View) bindings[5];
        this.wechatLayout = (View) bindings[6];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public void setDetail(@Nullable Object detail) {
        this.mDetail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getDetail() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTransactionPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
        return ViewDataBinding.<ActivityTransactionPaymentBinding>inflateInternal(inflater, R.layout.activity_transaction_payment, null, false, component);
    }

    public static ActivityTransactionPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransactionPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTransactionPaymentBinding) bind(component, view, R.layout.activity_transaction_payment);
    }
}
