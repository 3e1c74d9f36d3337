/*
 * Binds layout rela_subject_item, exposing an inner LinearLayout, an image and two text views
 * under a LinearLayout root. The public constructor runs mapBindings over five slots, and the
 * private constructor casts slots 1 to 4 into the fields, clears and tags the root and marks the
 * binding dirty. The inflate and bind overloads pass this layout id to ViewDataBinding. As noted
 * on the class, the mapper that resolves it is LocalDataBinderMapper. The binding has no
 * variables, so a rebind only clears the dirty mask.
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
 * Binding of layout/rela_subject_item (callers: RelaSubjectAdapter, RelaSubjectViewHolder); no layout of com.dalsalor.zero.DataBinderMapperImpl fits it, so app.databinding.LocalDataBinderMapper maps it.
 */
public class RelaSubjectItemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // A slot number here must match the cast index in the private constructor: info_root 1,
        // iv_image 2, tv_time 3, tv_title 4.
        sViewsWithIds.put(R.id.info_root, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout infoRoot;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set until the constructor's invalidateAll narrows the mask to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RelaSubjectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0 and the id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RelaSubjectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // infoRoot is an inner LinearLayout taken from slot 1. It is a different view from the
        // root in slot 0, even though both are LinearLayouts.
        this.infoRoot = (android.widget.LinearLayout) bindings[1];
        this.ivImage = (android.widget.ImageView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[4];
        // Slot 0 always holds the view that mapBindings was given as root.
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
            // The lock pairs with executeBindings, which reads and clears this mask.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The method is true until a rebind clears the mask.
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
            // The mask is copied and then zeroed under the lock. No view is written, so
            // hasPendingBindings is false afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RelaSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This supplies the default component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RelaSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal asks the active mapper for the binding of rela_subject_item. The view is
        // attached to root only when attachToRoot is true.
        return ViewDataBinding.<RelaSubjectItemBinding>inflateInternal(inflater, R.layout.rela_subject_item, root, attachToRoot, component);
    }

    @NonNull
    public static RelaSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RelaSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is never attached.
        return ViewDataBinding.<RelaSubjectItemBinding>inflateInternal(inflater, R.layout.rela_subject_item, null, false, component);
    }

    public static RelaSubjectItemBinding bind(@NonNull View view) {
        // This wraps a view that is already inflated; for the cast below to succeed, it must come
        // from rela_subject_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RelaSubjectItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RelaSubjectItemBinding) bind(component, view, R.layout.rela_subject_item);
    }
}
