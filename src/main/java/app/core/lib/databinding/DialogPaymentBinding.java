/*
 * Data binding for the payment dialog layout that exposes the price text, the two option rows with
 * their check images and the confirm text, without any variables. bind creates it with the default
 * component; the constructor gets its views from mapBindings by slot, tags the root with the
 * binding and invalidates, and executeBindings only clears the pending flag.
 */
package app.core.lib.databinding;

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
 * Binding of layout/dialog_payment: price, the Alipay and WeChat options and confirm
 */
public class DialogPaymentBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 6 are the slots the private constructor reads back; a new view id needs a
        // new index here, a matching cast there and a larger slot count in the public constructor.
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.alipay_option, 2);
        sViewsWithIds.put(R.id.iv_alipay_check, 3);
        sViewsWithIds.put(R.id.wechat_option, 4);
        sViewsWithIds.put(R.id.iv_wechat_check, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout alipayOption;
    @NonNull
    public final android.widget.ImageView ivAlipayCheck;
    @NonNull
    public final android.widget.ImageView ivWechatCheck;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.LinearLayout wechatOption;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 until invalidateAll sets 1; hasPendingBindings is true until executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public DialogPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout, or ClassCastException is thrown while
        // binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.tvPrice = (android.widget.TextView) bindings[1];
        this.alipayOption = (android.widget.LinearLayout) bindings[2];
        this.ivAlipayCheck = (android.widget.ImageView) bindings[3];
        this.wechatOption = (android.widget.LinearLayout) bindings[4];
        this.ivWechatCheck = (android.widget.ImageView) bindings[5];
        this.tvConfirm = (android.widget.TextView) bindings[6];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, though executeBindings has no views to
        // update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Its users call the setters above, not setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, as the super call passed 0, so there is no change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * No binding mapper lists this layout, so the binding is built here over the inflated view.
     */
    @NonNull
    public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root argument only gives layout params here; attaching happens just below and only
        // with a non-null root.
        View view = inflater.inflate(R.layout.dialog_payment, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentBinding bind(@NonNull View view) {
        // Uses the app-wide default component, which is null unless one was set.
        return new DialogPaymentBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
