/*
 * Inflates or binds the dialog_splash layout and holds its linear root plus three id-tagged text
 * views: a privacy text and agree and exit buttons. The static id table lets mapBindings fill a
 * four-slot array, and the private constructor casts each slot into its field in the table's
 * order. No variables or observed fields exist, so a dirty flag is all the state; invalidateAll
 * raises it, hasPendingBindings tests it and executeBindings only lowers it.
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

/**
 * Binding of layout/dialog_splash, the privacy guide shown at first launch (SplashTipDialog):
 * the guide text with its two agreement links, and the agree and exit buttons.
 */
public class DialogSplashBinding extends ViewDataBinding {

    /**
     * Null since the layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left out because the root is found by its layout tag, not by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.privacy_text, 1);
        sViewsWithIds.put(R.id.agree_button, 2);
        sViewsWithIds.put(R.id.exit_button, 3);
    }
    // views
    @NonNull
    public final TextView agreeButton;
    @NonNull
    public final TextView exitButton;
    @NonNull
    public final TextView privacyText;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The value -1L makes the binding report pending work from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DialogSplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so the base class never calls onFieldChange with anything
        // to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.privacyText = (TextView) bindings[1];
        this.agreeButton = (TextView) bindings[2];
        this.exitButton = (TextView) bindings[3];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Attaches the binding to the root view, so binding that view again returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit, 0x1, covers everything, since nothing else is tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: flag 1 after construction gives true; after executeBindings sets it to 0,
            // this gives false.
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
        // True for any id, although the call changes nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Unlike the other bindings, it keeps no copy of the old flags, because there is
            // nothing to bind; it only resets them under the lock shared with invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none has been set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent is used only to build the root's layout parameters.
        return ViewDataBinding.<DialogSplashBinding>inflateInternal(inflater, R.layout.dialog_splash, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSplashBinding>inflateInternal(inflater, R.layout.dialog_splash, null, false, component);
    }

    public static DialogSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSplashBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through DataBindingUtil with this layout id, which reuses a binding already stored
        // on the view.
        return (DialogSplashBinding) bind(component, view, R.layout.dialog_splash);
    }
}
