/*
 * Wraps the activity_account_registe layout with typed fields for its account and password inputs,
 * a submit button and a text link, under a private linear root. The static id table gives each
 * view a slot, and mapBindings fills five slots from the inflated tree. The private constructor
 * casts them into fields and ties the binding to its root. Because the layout has no variables,
 * executeBindings only clears the flag that invalidateAll raises and leaves the views as inflated.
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
import com.dalsalor.zero.custom.SubmitButton;

/**
 * Binding of layout/activity_account_registe: the screen's views that its code looks up.
 */
public class ActivityAccountRegisteBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot order is account 1, password 2, register 3 and account_login 4, and the
        // constructor's casts depend on these exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.register, 3);
        sViewsWithIds.put(R.id.account_login, 4);
    }
    // views
    @NonNull
    public final EditText account;
    @NonNull
    public final TextView accountLogin;
    @NonNull
    public final EditText password;
    @NonNull
    public final SubmitButton register;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The value begins at -1, so the binding counts as pending until the first pass; after that it
     * holds 0 or the 0x1 bit.
     */
    public long mDirtyFlags = -1L;

    public ActivityAccountRegisteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0 and the id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountRegisteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.account = (EditText) bindings[1];
        this.password = (EditText) bindings[2];
        // The register button must be a SubmitButton in the layout, otherwise this cast throws
        // ClassCastException.
        this.register = (SubmitButton) bindings[3];
        this.accountLogin = (TextView) bindings[4];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // This defers executeBindings to the library's scheduling, so several calls before a frame
        // cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A set bit means a pass is still owed, which here holds from construction to the
                // first executeBindings.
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
        // Returns false for every field, since no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps an invalidation during
            // the pass from being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAccountRegisteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountRegisteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new root is added to root; with false, root is used only for
        // layout params.
        return ViewDataBinding.<ActivityAccountRegisteBinding>inflateInternal(inflater, R.layout.activity_account_registe, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountRegisteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountRegisteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountRegisteBinding>inflateInternal(inflater, R.layout.activity_account_registe, null, false, component);
    }

    public static ActivityAccountRegisteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountRegisteBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_account_registe layout.
        return (ActivityAccountRegisteBinding) bind(component, view, R.layout.activity_account_registe);
    }
}
