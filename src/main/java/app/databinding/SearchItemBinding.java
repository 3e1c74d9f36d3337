/*
 * Binds layout search_item, exposing a rank icon and a rank-number TextView under a LinearLayout
 * root. The binding also holds two untyped variables, bean and itemClick. Each setter stores its
 * value, sets its own dirty bit and requests a rebind, and setVariable routes only itemClick. The
 * constructor chain maps three slots, casts them, tags the root and marks everything dirty.
 * executeBindings clears the mask without writing any view, so the variables are held only for
 * callers to read back.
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
 * Binding of layout/search_item (callers: GameViewHolder, SearchRecentAdapter); no layout of com.dalsalor.zero.DataBinderMapperImpl fits it, so app.databinding.LocalDataBinderMapper maps it.
 */
public class SearchItemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indexes the private constructor reads: rank_icon from 1 and
        // rank_number from 2.
        sViewsWithIds.put(R.id.rank_icon, 1);
        sViewsWithIds.put(R.id.rank_number, 2);
    }
    // views
    @NonNull
    public final android.view.View rankIcon;
    @NonNull
    public final android.widget.TextView rankNumber;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Dirty bit 0x1 tracks this field.
     */
    @Nullable
    private Object mBean;
    /**
     * Dirty bit 0x2 tracks this field.
     */
    @Nullable
    private Object mItemClick;
    /**
     * All bits start set until the constructor's invalidateAll sets the mask to 0x7.
     */
    private long mDirtyFlags = -1L;

    public SearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // rank_icon is cast only to View, so any view type fits.
        this.rankIcon = (android.view.View) bindings[1];
        this.rankNumber = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This stores the binding on the root so that DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 sets bits 0x1, 0x2 and 0x4 at once. Only the first two have setters here, so 0x4
            // is raised only by this method.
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
        boolean variableSet = true;
        // Only id 21 is handled: it sets itemClick and returns true. Any other id returns false
        // and stores nothing, so bean is not reachable this way.
        if (21 == variableId) {
            setItemClick((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This is reachable only through a direct call, since setVariable maps no id to it.
     */
    public void setBean(@Nullable Object bean) {
        this.mBean = bean;
        synchronized(this) {
            // OR-ing keeps any bits already set. For example, setBean then setItemClick leaves 0x3
            // until a rebind clears it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getBean() {
        return mBean;
    }

    public void setItemClick(@Nullable Object itemClick) {
        this.mItemClick = itemClick;
        synchronized(this) {
            // This sets bit 0x2 alone, so after a rebind, setItemClick leaves the mask at 0x2.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public Object getItemClick() {
        return mItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. No view is updated from bean or
            // itemClick, so this only ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This supplies the default component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The mapper builds the binding for search_item, and the view is attached to root only
        // when attachToRoot is true.
        return ViewDataBinding.<SearchItemBinding>inflateInternal(inflater, R.layout.search_item, root, attachToRoot, component);
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is never attached.
        return ViewDataBinding.<SearchItemBinding>inflateInternal(inflater, R.layout.search_item, null, false, component);
    }

    public static SearchItemBinding bind(@NonNull View view) {
        // This wraps a view that is already inflated; for the cast below to succeed, it must come
        // from search_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchItemBinding) bind(component, view, R.layout.search_item);
    }
}
