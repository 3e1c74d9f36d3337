/*
 * Holds the inflated dialog_input_pay_password views, hint, total, an EditText input and a cancel
 * label under a LinearLayout root, with no data variables. inflate inflates the layout itself and
 * bind calls the public constructor directly. That constructor runs mapBindings over the view with
 * the static id table, and the private one casts the slots into fields. executeBindings only
 * resets the dirty flag.
 */
package app.databinding;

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
 * Binding of layout/dialog_input_pay_password: the pay-password prompt: hint, optional amount, the 6-digit input and cancel
 */
public class DialogInputPayPasswordBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots are tv_hint 1, tv_total 2, et_input 3 and tv_cancel 4, the indexes the constructor
        // reads back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hint, 1);
        sViewsWithIds.put(R.id.tv_total, 2);
        sViewsWithIds.put(R.id.et_input, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogInputPayPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the id views in 1 to 4; the root is taken from the view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogInputPayPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) root;
        this.tvHint = (android.widget.TextView) bindings[1];
        this.tvTotal = (android.widget.TextView) bindings[2];
        this.etInput = (android.widget.EditText) bindings[3];
        this.tvCancel = (android.widget.TextView) bindings[4];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit, so hasPendingBindings is true until the next executeBindings.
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

    /**
     * Answers false for every id, so callers that set variables by id see each one as rejected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Its users call the setters above, not setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock that invalidateAll writes under keeps the reset from racing a
        // new invalidate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * No binding mapper lists this layout, so the binding is built here over the inflated view.
     */
    @NonNull
    public static DialogInputPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated against root with attach false, so the parent still turns the root's layout_
        // attributes into layout params; attaching is done below by hand.
        View view = inflater.inflate(R.layout.dialog_input_pay_password, root, false);
        // Attaches only when asked and a parent exists; with a null root the attach request is
        // ignored.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogInputPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputPayPasswordBinding bind(@NonNull View view) {
        // Each call builds a new binding over the view; nothing looks up one already tagged on it.
        return new DialogInputPayPasswordBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
