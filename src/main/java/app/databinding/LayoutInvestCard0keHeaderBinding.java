/*
 * Binds layout_invest_card_0ke_header, handing its two id-bearing TextViews to the base
 * InvestCardHeaderBinding. No variable or observable field is bound. mapBindings fills a
 * three-slot array from sViewsWithIds. The private constructor passes slots 1 and 2 up to the base
 * class, keeps slot 0 as the root LinearLayout and queues a first pass. The static inflate and
 * bind methods reach that constructor through the library's mapper with this layout's resource id.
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
 * Binding of layout/layout_invest_card_0ke_header: the concrete class over InvestCardHeaderBinding, which holds the views and the variables.
 */
public class LayoutInvestCard0keHeaderBinding extends InvestCardHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's index in the bindings array: tv_header goes to slot 1 and
        // tv_subscribe to slot 2, and 0 stays reserved for the root. Adding an id means raising
        // the count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_header, 1);
        sViewsWithIds.put(R.id.tv_subscribe, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L sets every bit, so hasPendingBindings reports true until the first executeBindings
     * clears the flags.
     */
    private long mDirtyFlags = -1L;

    public LayoutInvestCard0keHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutInvestCard0keHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order matches the slots set in the static block and the parameter order of the
        // base constructor. If a view in the layout has a different type, a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Runs after the root is captured and before the first rebind is requested, so the binding
        // is attached to its root view before any pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding has, and it stands for everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Reading and clearing together under the lock means a concurrent invalidateAll either
            // lands before the read or sets the bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutInvestCard0keHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() is the app-wide component and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutInvestCard0keHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates by resource id, checks the root's tag through the mapper, and
        // returns an instance of this class.
        return ViewDataBinding.<LayoutInvestCard0keHeaderBinding>inflateInternal(inflater, R.layout.layout_invest_card_0ke_header, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutInvestCard0keHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutInvestCard0keHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout parameters from a container are not applied and the view
        // is not attached.
        return ViewDataBinding.<LayoutInvestCard0keHeaderBinding>inflateInternal(inflater, R.layout.layout_invest_card_0ke_header, null, false, component);
    }

    public static LayoutInvestCard0keHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutInvestCard0keHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from layout_invest_card_0ke; the mapper checks its tag
        // before this class is built.
        return (LayoutInvestCard0keHeaderBinding) bind(component, view, R.layout.layout_invest_card_0ke_header);
    }
}
