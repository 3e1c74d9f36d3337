/*
 * Wraps the inflated activity_go_getpwd_layout layout and hands its six id views to callers as
 * typed fields: four EditText fields (phone, code, username, password), the getCode TextView and
 * the confirm SubmitButton. No variables are bound, so the dirty-flag cycle carries one bit that
 * the constructor sets and executeBindings clears. Instances come from the static inflate methods
 * or from bind on an already inflated view.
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
 * Binding of layout/activity_go_getpwd_layout: the screen's views that its code looks up.
 */
public class ActivityGoGetpwdLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its array slot; mapBindings fills slot 0 with the root and these slots with
     * the matching views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.get_code, 2);
        sViewsWithIds.put(R.id.code, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }
    // views
    @NonNull
    public final EditText code;
    @NonNull
    public final SubmitButton confirm;
    @NonNull
    public final TextView getCode;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText phone;
    @NonNull
    public final EditText username;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityGoGetpwdLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts read the slots in the order declared in sViewsWithIds; adding a view means adding
     * both an id entry and a cast here.
     */
    private ActivityGoGetpwdLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.phone = (EditText) bindings[1];
        this.getCode = (TextView) bindings[2];
        this.code = (EditText) bindings[3];
        this.username = (EditText) bindings[4];
        this.password = (EditText) bindings[5];
        this.confirm = (SubmitButton) bindings[6];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A single bit is enough because no values are bound; it marks the first pass as pending.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks under the lock used by the writers, so a bit set from another thread is seen.
        synchronized(this) {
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
        // With zero registered observables there is nothing to watch, so this returns false for
        // any call.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags; nothing follows because the layout has no bound values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Passes the default DataBindingUtil component on; root and attachToRoot keep their
     * LayoutInflater meaning.
     */
    @NonNull
    public static ActivityGoGetpwdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGoGetpwdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGoGetpwdLayoutBinding>inflateInternal(inflater, R.layout.activity_go_getpwd_layout, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and does not attach, so the caller adds the root to a window or
     * view.
     */
    @NonNull
    public static ActivityGoGetpwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGoGetpwdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGoGetpwdLayoutBinding>inflateInternal(inflater, R.layout.activity_go_getpwd_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static ActivityGoGetpwdLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoGetpwdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGoGetpwdLayoutBinding) bind(component, view, R.layout.activity_go_getpwd_layout);
    }
}
