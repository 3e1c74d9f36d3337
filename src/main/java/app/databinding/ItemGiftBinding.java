/*
 * Fills one gift row from a GiftBean with its name, its content, and a button label that depends
 * on the gift's canGet value. setGift stores the bean and sets bit 0x1, and invalidateAll sets bit
 * 0x2 as well. executeBindings runs its block when either bit is set and writes all three texts
 * through TextViewBindingAdapter. Inflation and bind look the binding up from the item_gift layout
 * id through DataBindingUtil.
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
 * Binding of layout/item_gift (callers: GiftItemViewHolder).
 */
public class ItemGiftBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The button TextView takes slot 1, ahead of the name and content texts.
        sViewsWithIds.put(R.id.get, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView get;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.dalsalor.zero.bean.gift.GiftBean mGift;
    /**
     * Bit 0x1 is the gift and bit 0x2 is the full refresh. Starting at -1 sets both bits for the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange never fires for this binding.
        super(bindingComponent, root, 0);
        this.get = (android.widget.TextView) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvContent = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Always false, because the gift arrives only through setGift.
        variableSet = false;
        return variableSet;
    }

    public void setGift(@Nullable com.dalsalor.zero.bean.gift.GiftBean gift) {
        this.mGift = gift;
        synchronized(this) {
            // Sets only the gift bit. executeBindings tests the 0x3 mask, so either this bit or
            // the full-refresh bit rewrites every text.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.gift.GiftBean getGift() {
        return mGift;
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
        com.dalsalor.zero.bean.gift.GiftBean gift = this.mGift;
        // Both bits share one block because each text depends only on the gift, so a full refresh
        // and a gift change do the same work.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves a TextView alone when the new text matches
            // what it already shows, so a rebind with an unchanged gift does not reset its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, gift != null ? gift.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, gift != null ? gift.getContent() : null);
            // A null gift clears the label. Otherwise canGet true picks R.string.get and false
            // picks R.string.received, and the string is read through the root view's Context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.get, gift == null ? null : getRoot().getContext().getString(gift.canGet() ? R.string.get : R.string.received));
        }
    }

    @NonNull
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed on to DataBindingUtil and must be a DataBindingComponent or
        // null.
        return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, null, false, component);
    }

    public static ItemGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds while the mapper registers this class for item_gift.
        return (ItemGiftBinding) bind(component, view, R.layout.item_gift);
    }
}
