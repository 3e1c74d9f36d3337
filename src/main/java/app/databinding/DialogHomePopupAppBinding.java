/*
 * Holds the inflated dialog_home_popup_app views and one nullable PopupAppBean variable.
 * setPopBean stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * snapshots and clears the flags and, when 0x1 was set, passes the bean's image, or null when
 * there is no bean, to ImageBindingAdapter.loadImage. The constructor's invalidateAll sets 0x3, so
 * the first pass loads the image even before any bean is given.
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
import com.dalsalor.zero.bean.main.PopupAppBean;

/**
 * Binding of layout/dialog_home_popup_app (HomePopupDialog): the popup image, the close icon below
 * it and the skip label above it. The popup bean's image goes into the popup image.
 */
public class DialogHomePopupAppBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the put order, tv_skip 1, iv_popup 2, iv_close 3, and the constructor reads
        // them back with the same numbers.
        sViewsWithIds.put(R.id.tv_skip, 1);
        sViewsWithIds.put(R.id.iv_popup, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }
    // views
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPopup;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private PopupAppBean mPopBean;
    /**
     * Bit 0x1 means the bean changed and the image must be reloaded.
     */
    public long mDirtyFlags = -1L;

    public DialogHomePopupAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogHomePopupAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvSkip = (TextView) bindings[1];
        this.ivPopup = (ImageView) bindings[2];
        this.ivClose = (ImageView) bindings[3];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 includes bit 0x1, so a full invalidate also reloads the image: 0x3 & 0x1 = 0x1,
            // which is nonzero.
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

    public void setPopBean(@Nullable PopupAppBean popBean) {
        // The field is written before the locked block, and executeBindings reads it after taking
        // the same lock, so the rebind that the bit triggers sees the new bean.
        this.mPopBean = popBean;
        synchronized(this) {
            // OR keeps any bits already pending, so an earlier full invalidate is not narrowed.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public PopupAppBean getPopBean() {
        return mPopBean;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // popBean has no id in the BR table; HomePopupDialog sets it through setPopBean.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so changes inside the bean are not watched; a new image shows only
        // after setPopBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so the null check and getImage use the same bean.
        PopupAppBean popBean = this.mPopBean;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null bean passes a null image, as on the constructor's first pass before
            // setPopBean; what loadImage does with null is up to the adapter.
            ImageBindingAdapter.loadImage(ivPopup, popBean == null ? null : popBean.getImage());
        }
    }

    @NonNull
    public static DialogHomePopupAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogHomePopupAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogHomePopupAppBinding>inflateInternal(inflater, R.layout.dialog_home_popup_app, root, attachToRoot, component);
    }

    @NonNull
    public static DialogHomePopupAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogHomePopupAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogHomePopupAppBinding>inflateInternal(inflater, R.layout.dialog_home_popup_app, null, false, component);
    }

    public static DialogHomePopupAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHomePopupAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for the view.
        return (DialogHomePopupAppBinding) bind(component, view, R.layout.dialog_home_popup_app);
    }
}
