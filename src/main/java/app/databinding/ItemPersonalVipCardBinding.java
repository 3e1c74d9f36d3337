/*
 * Binds the item_personal_vip_card layout. It tracks the root LinearLayout and a TextView with id
 * tv_more, exposed as tvMore, and holds one untyped view model. That model arrives through
 * setViewModel, or through setVariable with id 44. Both paths set flag 0x1 and request a rebind.
 * On each rebind, executeBindings copies the model's vip text into tvMore, but only when the model
 * is a VipViewModel. All flag access takes the instance lock.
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
 * Binding of layout/item_personal_vip_card (callers: PersonalCardAdapter, PersonalVipCardViewHolder).
 */
public class ItemPersonalVipCardBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id tv_more goes to slot 1, the index the constructor casts to TextView.
        sViewsWithIds.put(R.id.tv_more, 1);
    }
    // views
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private Object mViewModel;
    private long mDirtyFlags = -1L;

    /**
     * The slot count of 2 covers the root at 0 and tv_more at 1.
     */
    public ItemPersonalVipCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0 and the id views in 1 to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPersonalVipCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvMore = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets bit 0x1 for the view model plus bit 0x2, marking everything dirty.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 44 is handled; for it the value goes through setViewModel without a type check.
        if (44 == variableId) {
            setViewModel((Object) variable);
        }
        else {
            // Any other id is rejected, so the caller learns the variable was not set.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable Object viewModel) {
        // Stores the model before flagging it; a null model is allowed.
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in 0x1, keeping any other pending bit.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copied flags are not read, so the text is reapplied on every rebind regardless of
        // which bit was set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model or one of another type leaves tvMore's current text untouched.
        if (mViewModel instanceof app.home.content.viewmodel.VipViewModel) {
            // No field of the model is observed (onFieldChange returns false), so a later change
            // in the vip text reaches tvMore only on the next rebind requested through
            // setViewModel or invalidateAll.
            tvMore.setText(((app.home.content.viewmodel.VipViewModel) mViewModel).getVipText().get());
        }
    }

    @NonNull
    public static ItemPersonalVipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalVipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPersonalVipCardBinding>inflateInternal(inflater, R.layout.item_personal_vip_card, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonalVipCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalVipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, since parent is null and attachToRoot is false.
        return ViewDataBinding.<ItemPersonalVipCardBinding>inflateInternal(inflater, R.layout.item_personal_vip_card, null, false, component);
    }

    public static ItemPersonalVipCardBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonalVipCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPersonalVipCardBinding) bind(component, view, R.layout.item_personal_vip_card);
    }
}
