package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.home.content.viewmodel.BannerTitleViewModel;

/**
 * Binding of layout/item_home_page_activity (caller: PageContentHolder through
 * ItemHomePageActivityBinding): the activity picture, its title (shown only when showTitle is set)
 * and the deputy title, read from the holder's BannerTitleViewModel.
 */
public class ItemHomePageActivityBinding2 extends ItemHomePageActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHomePageActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the bound views binding_1 to binding_3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomePageActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: pic, title, deputyTitle and showTitle of the bean.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        // 8 is the variable id of bean
        if (8 == variableId) {
            setBean((BannerTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable BannerTitleViewModel Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own bit; only the whole-object change (fieldId 0) counts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerTitleViewModel bean = mBean;

        // 0x30: a new bean or a full rebind rereads every field and registers it again.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> beanPic = bean != null ? bean.getPic() : null;
            updateRegistration(0, beanPic);
            ImageBindingAdapter.loadImage(this.imageView, beanPic != null ? beanPic.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> beanTitle = bean != null ? bean.getTitle() : null;
            updateRegistration(1, beanTitle);
            TextViewBindingAdapter.setText(this.textView, beanTitle != null ? beanTitle.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<String> beanDeputyTitle = bean != null ? bean.getDeputyTitle() : null;
            updateRegistration(2, beanDeputyTitle);
            TextViewBindingAdapter.setText(this.secondText, beanDeputyTitle != null ? beanDeputyTitle.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<Boolean> beanShowTitle = bean != null ? bean.getShowTitle() : null;
            updateRegistration(3, beanShowTitle);
            // A null flag counts as false, so the title stays hidden until the content says 1.
            VisibilityBindingAdapters.setViewVisibility(this.textView, safeUnbox(beanShowTitle != null ? beanShowTitle.get() : null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.pic
        flag 1 (0x2L): bean.title
        flag 2 (0x4L): bean.deputyTitle
        flag 3 (0x8L): bean.showTitle
        flag 4 (0x10L): bean
        flag 5 (0x20L): null
    flag mapping end*/
}
