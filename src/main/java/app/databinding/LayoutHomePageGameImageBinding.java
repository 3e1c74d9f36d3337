package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.home.content.viewmodel.HomeGameViewModel;

/**
 * Binding of layout/layout_home_page_game_image (caller: HomePageGameViewHolder through
 * HomePageGameImageBinding): the picture of a home game card that has no video, read from the
 * holder's HomeGameViewModel.
 */
public class LayoutHomePageGameImageBinding extends HomePageGameImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutHomePageGameImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0 and the bound view binding_1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutHomePageGameImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the pic of the image item.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // 16 is the variable id of imageItem (imageInfo's slot in the mapper's list)
        if (16 == variableId) {
            setImageItem((HomeGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageItem(@Nullable HomeGameViewModel ImageItem) {
        this.mImageItem = ImageItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeGameViewModel imageItem = mImageItem;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> imageItemPic = imageItem != null ? imageItem.getPic() : null;
            updateRegistration(0, imageItemPic);
            ImageBindingAdapter.loadImage(this.ivImage, imageItemPic != null ? imageItemPic.get() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageItem.pic
        flag 1 (0x2L): imageItem
        flag 2 (0x4L): null
    flag mapping end*/
}
