/*
 * Binds layout rcv_welfare_record_item as a subclass of ItemRebateListBinding, so code written
 * against that parent type can use this row. The public constructor runs mapBindings over nine
 * slots. The private constructor passes slots 1 to 8 to the parent constructor in a fixed order,
 * then keeps slot 0, the LinearLayout root, for itself. After that it tags the root and marks the
 * binding dirty. The binding holds no variables, so a rebind only clears the dirty mask. The
 * inflate and bind overloads pass this layout id to ViewDataBinding, which builds the binding
 * through the mapper.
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
 * Binding of layout/rcv_welfare_record_item: the rebate application row of ItemRebateListBinding.
 */
public class RcvWelfareRecordItemBinding extends ItemRebateListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot here fixes the argument position in the super call, from tv_title in slot 1 to
        // btn_confirm in slot 8. Reordering these entries without also reordering the super
        // arguments hands views to the wrong parameters.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
        sViewsWithIds.put(R.id.tv_order_id, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.iv_img, 6);
        sViewsWithIds.put(R.id.btn_recharge, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set until the constructor's invalidateAll sets the mask to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RcvWelfareRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in 0 and the id views in 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RcvWelfareRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the slot order above. Slots 7 and 8, btn_recharge and btn_confirm,
        // are cast to TextView, and slot 6, iv_img, is cast to ImageView; a view of another type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root is cast after the super call, because Java allows no statement before super.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This stores the binding on the root so that DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(root);
        // Setting the dirty bit requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock pairs with executeBindings, which reads and clears the same mask.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The method is true until a rebind clears the mask, then false until the next
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is stored, and the method returns true for every id.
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
            // The mask is copied and zeroed under the lock. No view is written, because nothing is
            // bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RcvWelfareRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This supplies the default component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RcvWelfareRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For this call to return this class, the mapper has to map rcv_welfare_record_item to it.
        // The view is attached to root only when attachToRoot is true.
        return ViewDataBinding.<RcvWelfareRecordItemBinding>inflateInternal(inflater, R.layout.rcv_welfare_record_item, root, attachToRoot, component);
    }

    @NonNull
    public static RcvWelfareRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RcvWelfareRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is never attached.
        return ViewDataBinding.<RcvWelfareRecordItemBinding>inflateInternal(inflater, R.layout.rcv_welfare_record_item, null, false, component);
    }

    public static RcvWelfareRecordItemBinding bind(@NonNull View view) {
        // This wraps a view that is already inflated; for the cast below to succeed, it must come
        // from rcv_welfare_record_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RcvWelfareRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RcvWelfareRecordItemBinding) bind(component, view, R.layout.rcv_welfare_record_item);
    }
}
