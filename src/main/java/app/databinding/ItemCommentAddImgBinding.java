/*
 * Binds one slot of an image picker. setHasImage and setImageUrl store their values, mark bits 0x1
 * and 0x2 and queue a rebind. executeBindings then toggles which of the three ImageViews show and
 * loads the URL into iv. The bits are handled separately, so a visibility change does not reload
 * the image and a new URL does not alter visibility. inflate and bind build the binding directly,
 * reusing one already attached to the view.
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
 * Binding of layout/item_comment_add_img (callers: CommentImgAdapter, CommentImgViewHolder): an image slot with a delete mark, or the add button when empty.
 */
public class ItemCommentAddImgBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 map iv, iv_upload and iv_delete, matching the indexes the private
        // constructor casts.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.iv_upload, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.ImageView ivUpload;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Null means no image, because executeBindings reads it with Boolean.TRUE.equals.
     */
    @Nullable
    private java.lang.Boolean mHasImage;
    /**
     * A null URL skips the load, leaving iv with whatever it showed before.
     */
    @Nullable
    private java.lang.String mImageUrl;
    private long mDirtyFlags = -1L;

    public ItemCommentAddImgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommentAddImgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iv = (android.widget.ImageView) bindings[1];
        this.ivUpload = (android.widget.ImageView) bindings[2];
        this.ivDelete = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 covers both bits, so the first pass runs both branches: with the fields still
            // null, the add button shows and no load happens.
            mDirtyFlags = 0x7L;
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
        // No variable id is accepted; values arrive only through the typed setters.
        return false;
    }

    public void setHasImage(@Nullable java.lang.Boolean hasImage) {
        this.mHasImage = hasImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public java.lang.Boolean getHasImage() {
        return mHasImage;
    }

    public void setImageUrl(@Nullable java.lang.String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public java.lang.String getImageUrl() {
        return mImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setHasImage(null) and setHasImage(false) both give false, so iv and ivDelete go
        // GONE and ivUpload shows.
        boolean hasImage = Boolean.TRUE.equals(mHasImage);
        if ((dirtyFlags & 0x1L) != 0) {
            // With an image the picture and its delete mark show; without one, only the add button.
            iv.setVisibility(hasImage ? View.VISIBLE : View.GONE);
            ivDelete.setVisibility(hasImage ? View.VISIBLE : View.GONE);
            ivUpload.setVisibility(hasImage ? View.GONE : View.VISIBLE);
        }
        // Example: setImageUrl("x") sets 0x2 and loads once; a later setHasImage(true) on its own
        // sets only 0x1 and does not load again.
        if ((dirtyFlags & 0x2L) != 0 && mImageUrl != null) {
            ImageBindingAdapter.loadImage(iv, mImageUrl);
        }
    }

    @NonNull
    public static ItemCommentAddImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated with attachToRoot false and added by hand, so root must be
        // non-null when attachToRoot is true or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.item_comment_add_img, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCommentAddImgBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root means no parent layout params are applied to the inflated view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentAddImgBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        // Reuses the binding setRootTag stored on this view, so binding the same view twice yields
        // one instance.
        if (existing instanceof ItemCommentAddImgBinding) {
            return (ItemCommentAddImgBinding) existing;
        }
        return new ItemCommentAddImgBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
