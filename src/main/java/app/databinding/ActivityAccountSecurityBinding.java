/*
 * Fills the account security screen from a UserData value and wires its five rows to an
 * AccountSecurityCallback. Each setter stores its value, sets its own dirty bit (0x1 for data, 0x2
 * for callback) under the lock and schedules a pass. executeBindings snapshots and clears the
 * bits, then rewrites only the texts when the data changed and only the click listeners when the
 * callback changed. Views come from an eight-entry id table that mapBindings turns into slots 1 to
 * 8, with the private linear root in slot 0.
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
import app.account.callback.AccountSecurityCallback;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.userinfo.UserData;

/**
 * Binding of layout/activity_account_security: the account security rows (phone, real name, login and pay password, cancel account), filled from the user data and wired to the callback.
 */
public class ActivityAccountSecurityBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bind_phone, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.cl_real_name, 3);
        sViewsWithIds.put(R.id.tv_real_name, 4);
        sViewsWithIds.put(R.id.cl_login_password, 5);
        sViewsWithIds.put(R.id.cl_pay_password, 6);
        sViewsWithIds.put(R.id.tv_pay_password, 7);
        sViewsWithIds.put(R.id.cl_cancel_account, 8);
    }
    // views
    @NonNull
    public final LinearLayout clBindPhone;
    @NonNull
    public final TextView clCancelAccount;
    @NonNull
    public final TextView clLoginPassword;
    @NonNull
    public final LinearLayout clPayPassword;
    @NonNull
    public final LinearLayout clRealName;
    @NonNull
    public final TextView tvPayPassword;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvRealName;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private UserData mData;
    @Nullable
    private AccountSecurityCallback mCallback;
    /**
     * Bit 0x1 marks the data as changed and bit 0x2 the callback. The start value -1 makes
     * everything pending until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityAccountSecurityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in 0 and the id views in 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.clBindPhone = (LinearLayout) bindings[1];
        this.tvPhone = (TextView) bindings[2];
        this.clRealName = (LinearLayout) bindings[3];
        this.tvRealName = (TextView) bindings[4];
        // clLoginPassword and clCancelAccount are cast to TextView, while the other rows are
        // LinearLayouts. The layout must match each type, or construction throws
        // ClassCastException.
        this.clLoginPassword = (TextView) bindings[5];
        this.clPayPassword = (LinearLayout) bindings[6];
        this.tvPayPassword = (TextView) bindings[7];
        this.clCancelAccount = (TextView) bindings[8];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 includes both 0x1 and 0x2, so the first pass writes the texts and the listeners
            // even if no setter has been called, using the null branches.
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

    public void setData(@Nullable UserData data) {
        // The field is written before the bit is raised, so a pass that sees the bit reads this
        // value.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public UserData getData() {
        return mData;
    }

    public void setCallback(@Nullable AccountSecurityCallback callback) {
        // Setting null and rebinding removes all five row listeners.
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public AccountSecurityCallback getCallback() {
        return mCallback;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR id of this layout is set through setVariable by its users; the setters above are.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // UserData is not observed: changing it in place does not refresh the texts. Call setData
        // again to raise bit 0x1.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three texts come from one object even if setData runs during the pass.
        UserData data = this.mData;
        if ((dirtyFlags & 0x1L) != 0) {
            // Null data or an empty mobile shows 未绑定 (not bound); otherwise the phone row shows
            // the mobile string itself.
            String phone = data == null || data.getMobile().isEmpty() ? "未绑定" : data.getMobile();
            tvPhone.setText(phone);
            // Only authentication 1 shows 已认证 (verified); 0, 2 or null data give 未认证. A pay
            // password flag of 1 shows 修改 (change), and anything else shows 设置 (set).
            tvRealName.setText(data != null && data.getAuthentication() == 1 ? "已认证" : "未认证");
            tvPayPassword.setText(data != null && data.getHasPayPassword() == 1 ? "修改" : "设置");
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Captured into a local so each lambda keeps the callback present at bind time. A
            // later setCallback replaces the listeners in its own pass.
            final AccountSecurityCallback callback = this.mCallback;
            // A null callback clears every listener, so the rows stop responding to taps.
            clBindPhone.setOnClickListener(callback == null ? null : v -> callback.bindPhone());
            clRealName.setOnClickListener(callback == null ? null : v -> callback.realNameVerify());
            clLoginPassword.setOnClickListener(callback == null ? null : v -> callback.loginPassword());
            clPayPassword.setOnClickListener(callback == null ? null : v -> callback.payPassword());
            clCancelAccount.setOnClickListener(callback == null ? null : v -> callback.cancelAccount());
        }
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the root is added to root; with false, root is used only for
        // layout params.
        return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
    }

    public static ActivityAccountSecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_account_security layout, and the data and
        // callback still need their setters after binding.
        return (ActivityAccountSecurityBinding) bind(component, view, R.layout.activity_account_security);
    }
}
