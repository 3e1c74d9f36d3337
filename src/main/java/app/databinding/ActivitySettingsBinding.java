/*
 * Binds the settings screen's rows to one SettingsListener, so that each row's click calls its own
 * listener method. The screen sets the listener with setListener, which stores it, marks bit 0x1
 * dirty and asks for a rebind. On the next executeBindings, seven click handlers are rebuilt from
 * that listener. Row views come from a single mapBindings walk into a 9-slot array, which the
 * private constructor casts into fields. notificationText is exposed but gets no handler here, and
 * setting its text is left to the screen.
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
import app.settings.listener.SettingsListener;
import com.dalsalor.huli.R;

/**
 * Binding of layout/activity_settings: the settings rows, each calling its SettingsListener action, the notification state and the logout button.
 */
public class ActivitySettingsBinding extends ViewDataBinding {

    /**
     * No included layouts are declared.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to the slot the private constructor reads; for example, cl_about maps
        // to 7, and bindings[7] becomes clAbout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_logout, 1);
        sViewsWithIds.put(R.id.notification_text, 2);
        sViewsWithIds.put(R.id.cl_account_security, 3);
        sViewsWithIds.put(R.id.cl_notification, 4);
        sViewsWithIds.put(R.id.cl_system_permission, 5);
        sViewsWithIds.put(R.id.cl_privacy_policy, 6);
        sViewsWithIds.put(R.id.cl_about, 7);
        sViewsWithIds.put(R.id.cl_third_part_sdk, 8);
    }
    // views
    @NonNull
    public final TextView clAbout;
    @NonNull
    public final TextView clAccountSecurity;
    @NonNull
    public final TextView clNotification;
    @NonNull
    public final TextView clPrivacyPolicy;
    @NonNull
    public final TextView clSystemPermission;
    @NonNull
    public final TextView clThirdPartSdk;
    @NonNull
    public final TextView notificationText;
    @NonNull
    public final TextView viewLogout;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private SettingsListener mListener;
    /**
     * All bits start set, so the first pass always rebuilds the handlers.
     */
    public long mDirtyFlags = -1L;

    public ActivitySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in 0 and the id views in 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the listener is stored as a plain field and not observed, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.viewLogout = (TextView) bindings[1];
        this.notificationText = (TextView) bindings[2];
        this.clAccountSecurity = (TextView) bindings[3];
        this.clNotification = (TextView) bindings[4];
        this.clSystemPermission = (TextView) bindings[5];
        this.clPrivacyPolicy = (TextView) bindings[6];
        this.clAbout = (TextView) bindings[7];
        this.clThirdPartSdk = (TextView) bindings[8];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets both 0x1, which makes executeBindings rebuild the handlers, and 0x2, which
            // executeBindings never tests.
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

    /**
     * May be called before or after the binding is shown; only the next executeBindings changes
     * the views.
     */
    public void setListener(@Nullable SettingsListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // OR keeps any bits already pending, so a full invalidation is not narrowed to this
            // one.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public SettingsListener getListener() {
        // Returns the listener last stored, even if the click handlers have not been rebuilt from
        // it yet.
        return mListener;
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
            // Swapping to zero under the lock means a setListener made during this pass sets 0x1
            // again and triggers another pass.
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x3, and 0x3 & 0x1 is nonzero, so the
        // handlers are set; with mListener still null, each row's handler is removed.
        if ((dirtyFlags & 0x1L) != 0) {
            // Copied to a local so each lambda keeps this listener until the next rebind, even if
            // mListener changes in between.
            final SettingsListener listener = this.mListener;
            // Passing null instead of a lambda removes the handler, so a tap does nothing while no
            // listener is set.
            clAccountSecurity.setOnClickListener(listener == null ? null : v -> listener.accountSecurity());
            clNotification.setOnClickListener(listener == null ? null : v -> listener.notificationSetting());
            clSystemPermission.setOnClickListener(listener == null ? null : v -> listener.systemPermission());
            clPrivacyPolicy.setOnClickListener(listener == null ? null : v -> listener.privacyPolicy());
            // Calls about0ke on the listener.
            clAbout.setOnClickListener(listener == null ? null : v -> listener.about0ke());
            viewLogout.setOnClickListener(listener == null ? null : v -> listener.logout());
            clThirdPartSdk.setOnClickListener(listener == null ? null : v -> listener.thirdPartSDK());
        }
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout params.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so parent-dependent layout params on the root are not resolved.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of activity_settings; if a binding is already tagged on it, that
        // binding is returned together with its current listener.
        return (ActivitySettingsBinding) bind(component, view, R.layout.activity_settings);
    }
}
