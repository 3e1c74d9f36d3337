package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.gift.viewmodel2.GiftItemViewModel;

/**
 * Binding of layout/item_topic_game_gift (caller: TopicGameGiftViewHolder through
 * GiftItemBinding2): gift name, gift content and the get button, whose label (get, received or
 * exchange) and enabled state follow the holder's GiftItemViewModel.
 */
public class ItemTopicGameGiftBinding extends GiftItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemTopicGameGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the bound views binding_1 to binding_3 (binding_3 is the get
        // button, which the parent class also holds as tvGet).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTopicGameGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: giftName, giftContent, giftStatus and canGet of the gift item.
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.giftCountText.setTag(null);
        this.giftNameText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[3]).setTag(null);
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
        // 8 is the variable id of giftItem
        if (8 == variableId) {
            setGiftItem((GiftItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftItem(@Nullable GiftItemViewModel GiftItem) {
        this.mGiftItem = GiftItem;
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
        GiftItemViewModel giftItem = mGiftItem;

        // 0x30: a new gift item or a full rebind rereads every field and registers it again.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> giftItemGiftName = giftItem != null ? giftItem.getGiftName() : null;
            updateRegistration(0, giftItemGiftName);
            TextViewBindingAdapter.setText(this.giftNameText, giftItemGiftName != null ? giftItemGiftName.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> giftItemGiftContent = giftItem != null ? giftItem.getGiftContent() : null;
            updateRegistration(1, giftItemGiftContent);
            TextViewBindingAdapter.setText(this.giftCountText, giftItemGiftContent != null ? giftItemGiftContent.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<String> giftItemGiftStatus = giftItem != null ? giftItem.getGiftStatus() : null;
            updateRegistration(2, giftItemGiftStatus);
            TextViewBindingAdapter.setText(this.tvGet, giftItemGiftStatus != null ? giftItemGiftStatus.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableBoolean giftItemCanGet = giftItem != null ? giftItem.getCanGet() : null;
            updateRegistration(3, giftItemCanGet);
            // Only the button's look follows canGet: an exchange gift keeps its label and its
            // click whatever canGet says, and the holder's callback decides what a click does.
            this.tvGet.setSelected(giftItemCanGet != null && giftItemCanGet.get());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftItem.giftName
        flag 1 (0x2L): giftItem.giftContent
        flag 2 (0x4L): giftItem.giftStatus
        flag 3 (0x8L): giftItem.canGet
        flag 4 (0x10L): giftItem
        flag 5 (0x20L): null
    flag mapping end*/
}
