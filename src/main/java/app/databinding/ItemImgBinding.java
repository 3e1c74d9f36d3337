/*
 * Shows an image loaded from a URL in item_img. setImageUrl, called directly or through
 * setVariable, stores the string, sets bit 0 and asks for a rebind; executeBindings then hands the
 * string to Glide, which loads it into ivImage. No observables are involved, so the image reloads
 * only after the URL setter or invalidateAll marks the binding dirty.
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
 * Binding of layout/item_img (callers: GridImageAdapter, GridImageSubViewHolder).
 */
public class ItemImgBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // cl_root and iv_image take indices 1 and 2; the root ConstraintLayout is at 0.
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Read only in executeBindings; may be null.
     */
    @Nullable
    private String mImageUrl;
    private long mDirtyFlags = -1L;

    public ItemImgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemImgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, because the URL is a plain string.
        super(bindingComponent, root, 0);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.ivImage = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 is the whole mask tested in executeBindings, so after invalidateAll the image
            // always reloads.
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
        // Only id 17 is accepted; the cast throws ClassCastException when the value is not a
        // String.
        if (17 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            // Bit 0 alone passes the test in executeBindings: 0x1 & 0x3 = 0x1, so a new URL loads
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change is ever claimed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a URL set after the copy sets bit 0 again, so the next
        // pass loads it.
        String imageUrl = this.mImageUrl;
        // Example: right after invalidateAll the flags are 0x3 and the image loads; if no setter
        // was called since the previous pass, the flags are 0 and Glide is not called.
        if ((dirtyFlags & 0x3L) != 0) {
            // Glide ties the request to ivImage, and into replaces any earlier request made on the
            // same view.
            com.bumptech.glide.Glide.with(this.ivImage).load(imageUrl).into(this.ivImage);
        }
    }

    @NonNull
    public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_img; attachToRoot decides whether the new root is added to the parent.
        return ViewDataBinding.<ItemImgBinding>inflateInternal(inflater, R.layout.item_img, root, attachToRoot, component);
    }

    @NonNull
    public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemImgBinding>inflateInternal(inflater, R.layout.item_img, null, false, component);
    }

    public static ItemImgBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemImgBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemImgBinding) bind(component, view, R.layout.item_img);
    }
}
