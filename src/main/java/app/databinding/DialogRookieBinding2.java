/*
 * Holds the two ImageViews and one TextView of the dialog_rookie layout as fields so its users
 * skip id lookups. mapBindings fills a four-slot array, root at 0 and ids b, a and d at 1 to 3 as
 * the static table orders them; the private constructor casts each slot, tags the root and marks
 * itself dirty. The layout binds nothing, so each rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding of layout/dialog_rookie: the screen's views that its code looks up.
 */
public class DialogRookieBinding2 extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order follows insertion, so b is 1, a is 2 and d is 3, the indexes the constructor
        // reads.
        sViewsWithIds.put(R.id.b, 1);
        sViewsWithIds.put(R.id.a, 2);
        sViewsWithIds.put(R.id.d, 3);
    }
    // views
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TextView d;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 until invalidateAll sets 1; executeBindings brings it to 0.
     */
    public long mDirtyFlags = -1L;

    public DialogRookieBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRookieBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are declared to the base class.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slots 1 and 2 are cast to ImageView and slot 3 to TextView; a widget of another type at
        // those ids throws ClassCastException.
        this.b = (ImageView) bindings[1];
        this.a = (ImageView) bindings[2];
        this.d = (TextView) bindings[3];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after the fields are assigned, because it schedules this binding's rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: 1 right after construction returns true; 0 after executeBindings returns
            // false.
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
        // Nothing is observed, so this never makes the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole rebind: no expressions are bound to any view.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogRookieBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRookieBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRookieBinding2>inflateInternal(inflater, R.layout.dialog_rookie, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRookieBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRookieBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns the view detached, with no parent and no layout params from one.
        return ViewDataBinding.<DialogRookieBinding2>inflateInternal(inflater, R.layout.dialog_rookie, null, false, component);
    }

    public static DialogRookieBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRookieBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Works for a view inflated from dialog_rookie, whose layout id selects the binding class
        // that the cast expects.
        return (DialogRookieBinding2) bind(component, view, R.layout.dialog_rookie);
    }
}
