/*
 * Holds the seven id-tagged views of the account-logout layout and its LinearLayout root, located
 * once by mapBindings and exposed as final fields for the screen's code to use. The layout binds
 * no data, so the dirty-flag cycle runs only empty passes. The constructor calls invalidateAll,
 * which sets bit 0x1 and requests a rebind, and executeBindings later clears the flags without
 * touching any view. The static inflate and bind methods are the entry points, and each ends in a
 * ViewDataBinding helper given R.layout.activity_logout_account.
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
 * Binding of layout/activity_logout_account: the screen's views that its code looks up.
 */
public class ActivityLogoutAccountBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the indexes start at 1 and must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.lly_code, 2);
        sViewsWithIds.put(R.id.code, 3);
        sViewsWithIds.put(R.id.lly_password, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.btn_logout, 6);
        sViewsWithIds.put(R.id.tv_send_code, 7);
    }
    // views
    @NonNull
    public final TextView btnLogout;
    @NonNull
    public final EditText code;
    @NonNull
    public final LinearLayout llyCode;
    @NonNull
    public final LinearLayout llyPassword;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvTip;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     * It is read and written only under the instance lock.
     */
    public long mDirtyFlags = -1L;

    public ActivityLogoutAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in 0 and the id views in 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLogoutAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Each cast relies on the view class the layout gives that id; if the XML changes a view's
        // type and this mapping does not follow, construction throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvTip = (TextView) bindings[1];
        this.llyCode = (LinearLayout) bindings[2];
        this.code = (EditText) bindings[3];
        this.llyPassword = (LinearLayout) bindings[4];
        this.password = (EditText) bindings[5];
        this.btnLogout = (TextView) bindings[6];
        this.tvSendCode = (TextView) bindings[7];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind on the same view can find it instead of
        // mapping the views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used: with no variables there is a single flag standing for
            // everything.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass: the flags go from -1 to
            // 0x1, then to 0 after the pass.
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
        // Returns true for every id, so a caller is told the value was accepted although nothing
        // is kept.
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
            // The copy and clear happen together under the lock, so a flag set by a concurrent
            // invalidateAll cannot be wiped unseen. The copy goes unused because no view depends
            // on data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params, and the caller adds the
        // returned root itself.
        return ViewDataBinding.<ActivityLogoutAccountBinding>inflateInternal(inflater, R.layout.activity_logout_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's XML layout params are not applied until it is
        // added to one.
        return ViewDataBinding.<ActivityLogoutAccountBinding>inflateInternal(inflater, R.layout.activity_logout_account, null, false, component);
    }

    public static ActivityLogoutAccountBinding bind(@NonNull View view) {
        // The view must be the root of an activity_logout_account inflation, because the overload
        // below casts the result to this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLogoutAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLogoutAccountBinding) bind(component, view, R.layout.activity_logout_account);
    }
}
