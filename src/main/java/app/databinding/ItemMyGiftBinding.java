package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.zero.bean.gift.MyGiftBean;

/**
 * Binding of layout/item_my_gift (caller: MyGiftItemViewHolder through MyGiftItemBinding): game
 * icon, gift name, game name, the gift code beside its copy button, and the sub-account label when
 * the gift went to one.
 */
public class ItemMyGiftBinding extends MyGiftItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMyGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the bound views binding_1 to binding_5; the copy button is
        // looked up by its id in the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RoundImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.countText.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // 8 is the variable id of gift
        if (8 == variableId) {
            setGift((MyGiftBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable MyGiftBean Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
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
        MyGiftBean gift = mGift;
        String giftGameicon = null;
        String giftGiftname = null;
        String giftGamename = null;
        String giftCode = null;
        String giftNickName = null;
        boolean giftHasNick = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null gift every text is cleared and the sub-account label is hidden.
                if (gift != null) {
                    giftGameicon = gift.getGameicon();
                    giftGiftname = gift.getGiftname();
                    giftGamename = gift.getGamename();
                    giftCode = gift.getCode();
                    giftNickName = gift.getNickName();
                    giftHasNick = gift.hasNick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.image, giftGameicon);
            TextViewBindingAdapter.setText(this.titleText, giftGiftname);
            TextViewBindingAdapter.setText(this.subtitleText, giftGamename);
            TextViewBindingAdapter.setText(this.priceText, giftCode);
            TextViewBindingAdapter.setText(this.countText, giftNickName);
            VisibilityBindingAdapters.setViewVisibility(this.countText, giftHasNick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
