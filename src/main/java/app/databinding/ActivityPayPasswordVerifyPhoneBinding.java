/*
 * Gives typed access to the phone-verification views of the pay-password layout: a hint, the code
 * field, send and voice actions, and a confirm button. The layout binds no expressions.
 * mapBindings fills a six-slot array, and the private constructor copies it by slot order, not in
 * the order the fields are declared. A single dirty bit is set at construction and by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings. The static inflate and
 * bind overloads delegate to the library.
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
import com.dalsalor.huli.R;

/**
 * Binding of layout/activity_pay_password_verify_phone: the screen's views that its code looks up.
 */
public class ActivityPayPasswordVerifyPhoneBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_hint, 1);
        sViewsWithIds.put(R.id.ok, 2);
        sViewsWithIds.put(R.id.code, 3);
        sViewsWithIds.put(R.id.send, 4);
        // Slots follow these put calls, not field order; for example, code sits in slot 3 although
        // it is declared first.
        sViewsWithIds.put(R.id.voice, 5);
    }
    // views
    @NonNull
    public final EditText code;
    @NonNull
    public final TextView ok;
    @NonNull
    public final TextView phoneHint;
    @NonNull
    public final TextView send;
    @NonNull
    public final TextView voice;
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ActivityPayPasswordVerifyPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPayPasswordVerifyPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.phoneHint = (TextView) bindings[1];
        this.ok = (TextView) bindings[2];
        // Slot 3 is cast to EditText, so the view with the code id in the layout must be an
        // EditText or a subclass of it.
        this.code = (EditText) bindings[3];
        this.send = (TextView) bindings[4];
        this.voice = (TextView) bindings[5];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so one pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero until the next pass clears it.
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
        // No observable fields, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; nothing is bound afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPayPasswordVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayPasswordVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout params and, if attachToRoot is true, becomes the parent.
        return ViewDataBinding.<ActivityPayPasswordVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_pay_password_verify_phone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayPasswordVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayPasswordVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and leaves the view detached.
        return ViewDataBinding.<ActivityPayPasswordVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_pay_password_verify_phone, null, false, component);
    }

    public static ActivityPayPasswordVerifyPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayPasswordVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the pay-password phone layout.
        return (ActivityPayPasswordVerifyPhoneBinding) bind(component, view, R.layout.activity_pay_password_verify_phone);
    }
}
