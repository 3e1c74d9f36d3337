/*
 * Maps the inflated item_showp views, a LinearLayout root holding a CardView and an ImageView,
 * into fields and binds no data to them. mapBindings fills a slot array from sViewsWithIds, and
 * the private constructor casts the slots. The dirty flags only record whether a rebind is
 * pending, and instances come from the static inflate and bind overloads.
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
 * Binding of layout/item_showp (callers: GameImageAdapter, ImageViewHolder).
 */
public class ItemShowpBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slot indexes: cv_root to 1 and iv_image to 2, the same indexes the private
        // constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_root, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cvRoot;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Initialised with every bit set, then reduced to 0x1 by the invalidateAll call at the end of
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemShowpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemShowpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observable fields there is nothing for onFieldChange to react to, so it always
        // returns false.
        super(bindingComponent, root, 0);
        this.cvRoot = (androidx.cardview.widget.CardView) bindings[1];
        this.ivImage = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root's tag so it can be looked up from the view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind this schedules only clears the flag, since executeBindings writes nothing to
        // cvRoot or ivImage.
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
        // Reading and zeroing under the lock is what makes hasPendingBindings return false after a
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemShowpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShowpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return ViewDataBinding.<ItemShowpBinding>inflateInternal(inflater, R.layout.item_showp, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShowpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShowpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemShowpBinding>inflateInternal(inflater, R.layout.item_showp, null, false, component);
    }

    public static ItemShowpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShowpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShowpBinding) bind(component, view, R.layout.item_showp);
    }
}
