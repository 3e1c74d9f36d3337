/*
 * Binding for a photo preview page: a photo view and a loading indicator inside a frame. It
 * declares no variables, so a binding pass only clears the dirty mask, and callers drive the views
 * directly through the fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

public class PhotoPreviewBinding extends ItemPagerImageBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.iv_photo, 1);
        // The photo view and loading indicator are found by these ids in slots 1 and 2; the root
        // frame takes slot 0.
        viewIds.put(R.id.loading, 2);
    }
    @NonNull
    public final android.widget.FrameLayout photoContainer;

    public PhotoPreviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: the root, the photo view and the loading indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    public PhotoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (uk.co.senab.photoview.PhotoView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.photoContainer = (android.widget.FrameLayout) bindings[0];
        this.photoContainer.setTag(null);
        setRootTag(root);
        // invalidateAll sets the mask to 0x1, so hasPendingBindings reports true until the first
        // pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every id is reported as set, but nothing is stored, so callers never see a variable
            // rejected.
            return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into the views; clearing the mask makes hasPendingBindings
            // report false after the pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * This starts with all bits set and is replaced by 0x1 in the constructor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
