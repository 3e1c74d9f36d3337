package app.databinding;

import android.util.SparseIntArray;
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

import com.dalsalor.huli.R;

import app.gift.viewmodel2.GiftItemViewModel;

/**
 * Binding of layout/item_topic_game_gift (the mapper's class for GiftItemBinding2; callers:
 * GiftAdapter, TopicGameGiftViewHolder): the gift's name, its content and the claim button, whose
 * text is the gift status and which is enabled while the gift can be claimed. The view model's
 * four observable fields are watched, so a later GiftItemViewModel.bind rewrites the row.
 */
public class ItemTopicGameGiftBinding extends GiftItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_name_text, 1);
        sViewsWithIds.put(R.id.gift_count_text, 2);
        sViewsWithIds.put(R.id.tv_get, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemTopicGameGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTopicGameGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: giftName 0, giftContent 1, giftStatus 2, canGet 3.
        super(bindingComponent, root, 4, (TextView) bindings[1], (TextView) bindings[2]);
        this.tvGet = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1f: the four fields (0x1..0x8), the view model (0x10).
            mDirtyFlags = 0x1fL;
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
        if (variable instanceof GiftItemViewModel) {
            setGiftItem((GiftItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGiftItem(@Nullable GiftItemViewModel giftItem) {
        this.mGiftItem = giftItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GiftItemViewModel giftItem = mGiftItem;
        ObservableField<String> giftName = giftItem == null ? null : giftItem.getGiftName();
        ObservableField<String> giftContent = giftItem == null ? null : giftItem.getGiftContent();
        ObservableField<String> giftStatus = giftItem == null ? null : giftItem.getGiftStatus();
        ObservableBoolean canGet = giftItem == null ? null : giftItem.getCanGet();
        if ((dirtyFlags & 0x10L) != 0) {
            // A new view model: watch its fields instead of the old one's.
            updateRegistration(0, giftName);
            updateRegistration(1, giftContent);
            updateRegistration(2, giftStatus);
            updateRegistration(3, canGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(giftNameText, giftName == null ? null : giftName.get());
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(giftCountText, giftContent == null ? null : giftContent.get());
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(tvGet, giftStatus == null ? null : giftStatus.get());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            tvGet.setEnabled(canGet != null && canGet.get());
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
