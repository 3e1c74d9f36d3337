/*
 * Holds typed references to the views of the dialog_update layout and ties them into the
 * data-binding lifecycle. The static id table gives each view a slot number. The public
 * constructor has mapBindings fill a 10-slot array from the inflated tree, and the private
 * constructor casts each slot into its field. No view values are set in a binding pass, so
 * mDirtyFlags only records that a pass is pending: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it. The static inflate and bind methods are the entry points, and
 * each goes through ViewDataBinding with this layout's resource id.
 */
package app.lib.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

/**
 * Binding of layout/dialog_update (UpdateDialog): version title, package size and notes, the
 * update, install and close buttons, and the download progress row.
 */
public class DialogUpdateBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each number is the index in the bindings array that the private constructor reads for
        // that view. Changing a number here without changing the matching cast puts a view in the
        // wrong field, or makes the cast fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.size_text, 2);
        sViewsWithIds.put(R.id.desc_text, 3);
        sViewsWithIds.put(R.id.progress_layout, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.progress_text, 6);
        sViewsWithIds.put(R.id.update_button, 7);
        sViewsWithIds.put(R.id.install_button, 8);
        sViewsWithIds.put(R.id.close_button, 9);
    }
    // views
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView installButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView updateButton;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    public DialogUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in 0 and the id views in 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields are registered, which is why onFieldChange never
        // has anything to react to.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.titleText = (TextView) bindings[1];
        this.sizeText = (TextView) bindings[2];
        this.descText = (TextView) bindings[3];
        this.progressLayout = (LinearLayout) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.progressText = (TextView) bindings[6];
        this.updateButton = (TextView) bindings[7];
        this.installButton = (TextView) bindings[8];
        this.closeButton = (TextView) bindings[9];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Tags the root view with this binding, which is how the library later finds the binding
        // for that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock here, in hasPendingBindings and in
        // executeBindings, so a pass on another thread sees a consistent value.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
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
        // Nothing observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass, because the layout binds no values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_update and returns its binding. The cast depends on that
        // layout being mapped to this class.
        return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout params from the XML are not resolved, so the caller
        // must supply params when it adds the view.
        return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
    }

    public static DialogUpdateBinding bind(@NonNull View view) {
        // Binds an already inflated dialog_update view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view's layout being dialog_update.
        return (DialogUpdateBinding) bind(component, view, R.layout.dialog_update);
    }
}
