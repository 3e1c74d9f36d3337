/*
 * Binds an OpenServerBean to the server-opening layout: the bean's no-open remark goes into
 * tvRemark, and the list and empty views are only exposed for the screen's code. setBean stores
 * the bean, sets dirty bit 0x1 and schedules a pass. executeBindings then reads the bean and
 * applies the remark text and visibility. The constructor sets bits 0x3, so the first pass applies
 * the remark even if setBean is never called, and with a null bean it hides tvRemark.
 */
package app.databinding;

import android.text.TextUtils;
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
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.details.OpenServerBean;

/**
 * Binding of layout/activity_new_open_ser: the server opening list, the remark shown when no server is planned, and the empty view.
 */
public class ActivityNewOpenSerBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        // The slot index each id gets must match the cast order in the private constructor;
        // tv_remark in slot 3 becomes tvRemark.
        sViewsWithIds.put(R.id.tv_remark, 3);
    }
    // views
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private OpenServerBean mBean;
    public long mDirtyFlags = -1L;

    public ActivityNewOpenSerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNewOpenSerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the bean is read once per pass and its changes are not observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.emptyView = (View) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.tvRemark = (TextView) bindings[3];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bits, so the first pass applies the remark.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 includes bit 0x1, the one executeBindings checks before updating the remark.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each setBean or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setBean(@Nullable OpenServerBean bean) {
        // Store the bean before marking dirty, so the pass that the flag triggers reads the new
        // value.
        this.mBean = bean;
        synchronized(this) {
            // OR keeps any other pending bits; calling setBean several times before a pass gives
            // one update using the last bean.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public OpenServerBean getBean() {
        return mBean;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR id of this layout is set through setVariable by its users; the setters above are.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observable here, so changes inside it show only after another setBean or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once; a setBean during the pass sets the flag again and leads to
        // another pass.
        OpenServerBean bean = this.mBean;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null bean gives a null remark instead of a NullPointerException.
            String remark = bean == null ? null : bean.getNoOpenRemark();
            tvRemark.setText(remark);
            // null and "" both hide the view; for example, remark "Opens at 10:00" shows it, while
            // "" sets it to GONE.
            tvRemark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    public static ActivityNewOpenSerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewOpenSerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, also becomes the parent.
        return ViewDataBinding.<ActivityNewOpenSerBinding>inflateInternal(inflater, R.layout.activity_new_open_ser, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewOpenSerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewOpenSerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment.
        return ViewDataBinding.<ActivityNewOpenSerBinding>inflateInternal(inflater, R.layout.activity_new_open_ser, null, false, component);
    }

    public static ActivityNewOpenSerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewOpenSerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the server-opening layout.
        return (ActivityNewOpenSerBinding) bind(component, view, R.layout.activity_new_open_ser);
    }
}
