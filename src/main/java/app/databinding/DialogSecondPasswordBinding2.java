/*
 * Inflates or binds the dialog_second_password layout, splitting its eleven id-tagged views
 * between the superclass and this class. mapBindings fills a twelve-slot array from the static id
 * table. The private constructor passes slots 1 to 8 to the superclass constructor and keeps the
 * root and slots 9 to 11 (the show and copy icons and the dismiss text) as its own fields. Because
 * the layout declares no variables or observed fields, the only state here is a single dirty flag,
 * which invalidateAll sets, hasPendingBindings reads and executeBindings clears under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.huli.R;

/**
 * Binding of layout/dialog_second_password: the second-password dialog: the password with its show and copy icons and the dismiss button, over the views of DialogSecondPasswordBinding.
 */
public class DialogSecondPasswordBinding2 extends DialogSecondPasswordBinding {

    /**
     * No included layouts, so mapBindings has only this table of plain ids to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 8 must line up with the casts handed to the superclass, and 9 to 11 with
        // this class's own fields; renumbering one side alone puts the wrong view in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.password_input, 2);
        sViewsWithIds.put(R.id.icon_close, 3);
        sViewsWithIds.put(R.id.icon_help, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.confirm_text, 6);
        sViewsWithIds.put(R.id.message_text, 7);
        sViewsWithIds.put(R.id.cancel_text, 8);
        sViewsWithIds.put(R.id.iv_password_show, 9);
        sViewsWithIds.put(R.id.iv_password_copy, 10);
        sViewsWithIds.put(R.id.tv_dismiss, 11);
    }
    // views
    @NonNull
    public final ImageView ivPasswordCopy;
    @NonNull
    public final ImageView ivPasswordShow;
    @NonNull
    public final TextView tvDismiss;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Declared in this class and starts at -1L, so hasPendingBindings reports true from the moment
     * the object exists until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DialogSecondPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in 0 and the id views in 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogSecondPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass constructor's parameters, and 0 says there
        // are no observable fields to register.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]);
        // Each field is assigned only after the super call returns, because Java allows no field
        // writes before it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.ivPasswordShow = (ImageView) bindings[9];
        this.ivPasswordCopy = (ImageView) bindings[10];
        this.tvDismiss = (TextView) bindings[11];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Stores the binding on the root view, so binding that view again returns this instance.
        setRootTag(root);
        // Moves the flag from -1L to 1 and schedules a pass; the pass itself only clears the flag,
        // because there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag in use, so assigning it marks everything dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction the flag is 1 and this returns true; after
            // executeBindings it is 0 and it returns false.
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
        // Any id gets true back, even though nothing is kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share one lock, so an invalidateAll from another thread
            // either comes before the copy or leaves the flag set again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogSecondPasswordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSecondPasswordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component arrives as Object and is handed to inflateInternal with the layout id;
        // attachToRoot decides whether the new root is added to the parent.
        return ViewDataBinding.<DialogSecondPasswordBinding2>inflateInternal(inflater, R.layout.dialog_second_password, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSecondPasswordBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes have no
        // parent to resolve against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSecondPasswordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSecondPasswordBinding2>inflateInternal(inflater, R.layout.dialog_second_password, null, false, component);
    }

    public static DialogSecondPasswordBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSecondPasswordBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Uses this layout id, and DataBindingUtil returns any binding already stored on the view
        // instead of creating another.
        return (DialogSecondPasswordBinding2) bind(component, view, R.layout.dialog_second_password);
    }
}
