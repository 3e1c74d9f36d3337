/*
 * Binds the item_personal_subscribe_card layout. It tracks the root LinearLayout in slot 0 and an
 * inner LinearLayout with id layout_card in slot 1, which is exposed as layoutCard. It also holds
 * an InvestCardViewModel that callers set through setCardModel. Unlike most of the other bindings
 * here, its inflate and bind helpers call the constructor themselves instead of going through the
 * library. Flag bit 0x1 marks a new card model and 0x2 is set by invalidateAll, but
 * executeBindings only zeroes the flags and writes to no view.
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
 * Binding of layout/item_personal_subscribe_card (callers: PersonalCardAdapter, InvestCardHolder). The money-saving card page of the personal centre's card pager.
 * Inflates its layout directly, so no mapper entry is needed.
 */
public class ItemPersonalSubscribeCardBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id layout_card in slot 1, which the constructor casts to
        // LinearLayout.
        sViewsWithIds.put(R.id.layout_card, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutCard;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private app.home.content.viewmodel.InvestCardViewModel mCardModel;
    private long mDirtyFlags = -1L;

    /**
     * Two slots: index 0 for the root and index 1 for layout_card.
     */
    public ItemPersonalSubscribeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0 and the id views in 1 to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPersonalSubscribeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutCard = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2, a bit separate from the 0x1 that setCardModel ORs in.
            mDirtyFlags = 0x2L;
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
        // Returns false for every id, so the card model can only be set through setCardModel.
        return false;
    }

    public void setCardModel(@Nullable app.home.content.viewmodel.InvestCardViewModel cardModel) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.mCardModel = cardModel;
        synchronized(this) {
            // ORs in 0x1, so a pending invalidation bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public app.home.content.viewmodel.InvestCardViewModel getCardModel() {
        return mCardModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit without applying the card model to any view.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPersonalSubscribeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so the item view itself is returned and gets layout
        // params from root; inflating with true would return root instead.
        View view = inflater.inflate(R.layout.item_personal_subscribe_card, root, false);
        // Adds the view to root only when attachment is requested and a parent exists; a null root
        // with true simply leaves it detached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemPersonalSubscribeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalSubscribeCardBinding bind(@NonNull View view) {
        // Builds the binding directly on the given view, so mapBindings runs on whatever tree is
        // passed with no layout check.
        return new ItemPersonalSubscribeCardBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
