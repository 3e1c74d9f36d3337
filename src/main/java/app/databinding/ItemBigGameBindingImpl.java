package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BindingCustomAttribute;
import com.dalsalor.zero.bean.details.GameTagListBean;
import com.dalsalor.zero.custom.tabs.TabLayout;

import app.home.content.viewmodel.ContentListViewModel;

import java.util.List;

/**
 * Binding of layout/item_big_game (caller: TopicBigGameVideoHolder): name, tag words and coloured
 * tags of one large topic game over its media card, read from the holder's ContentListViewModel.
 * The gift/voucher tabs and the divider show when the game has both lists (showDivider), the list
 * when it has either (showAction), and the more button when the list is cut short (showBadge).
 */
public class ItemBigGameBindingImpl extends ItemBigGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_media, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
    }

    public ItemBigGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in 0, the bound views binding_1 to binding_10, the card and the lower
        // divider by id in 11 and 12. The more button and the click area are looked up by id in
        // the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemBigGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed fields of the item, slots 0 to 5 in the flag mapping below.
        super(bindingComponent, root, 6
            , (CardView) bindings[11]
            , (LinearLayout) bindings[4]
            , (OrderLayout) bindings[3]
            , (RecyclerView) bindings[8]
            , (TabLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (View) bindings[6]
            , (View) bindings[12]
            );
        for (int k = 0; k <= 10; k++) {
            if (bindings[k] != null) ((View) bindings[k]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0xc0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 8 is the variable id of item
        if (8 == variableId) {
            setItem((ContentListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ContentListViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit n; only the whole-object change (fieldId 0) counts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) {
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
            mDirtyFlags = 0;
        }
        ContentListViewModel item = mItem;

        // 0xc0: a new item or a full rebind rereads every field and registers it again.
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<String> itemGameName = item != null ? item.getGameName() : null;
            updateRegistration(0, itemGameName);
            TextViewBindingAdapter.setText(this.firstText, itemGameName != null ? itemGameName.get() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<List<String>> itemTagList = item != null ? item.getTagList() : null;
            updateRegistration(1, itemTagList);
            List<String> tagList = itemTagList != null ? itemTagList.get() : null;
            TextViewBindingAdapter.setText(this.secondText, tagList != null ? TextUtils.join(" ", tagList) : null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ObservableField<List<GameTagListBean>> itemGameTagList = item != null ? item.getGameTagList() : null;
            updateRegistration(2, itemGameTagList);
            List<GameTagListBean> gameTagList = itemGameTagList != null ? itemGameTagList.get() : null;
            BindingCustomAttribute.setTagViewColor(this.orderLayout, gameTagList);
            VisibilityBindingAdapters.setViewVisibility(this.orderLayout, gameTagList != null && !gameTagList.isEmpty());
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ObservableBoolean itemShowDivider = item != null ? item.getShowDivider() : null;
            updateRegistration(3, itemShowDivider);
            boolean showDivider = itemShowDivider != null && itemShowDivider.get();
            // Gifts and vouchers both present: the tabs choose between them.
            VisibilityBindingAdapters.setViewVisibility(this.tabLayout, showDivider);
            VisibilityBindingAdapters.setViewVisibility(this.topDivider, showDivider);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ObservableBoolean itemShowAction = item != null ? item.getShowAction() : null;
            updateRegistration(4, itemShowAction);
            VisibilityBindingAdapters.setViewVisibility(this.recyclerView, itemShowAction != null && itemShowAction.get());
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ObservableBoolean itemShowBadge = item != null ? item.getShowBadge() : null;
            updateRegistration(5, itemShowBadge);
            // More entries than the three shown: the more button expands the list.
            VisibilityBindingAdapters.setViewVisibility(this.tvMore, itemShowBadge != null && itemShowBadge.get());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.gameName
        flag 1 (0x2L): item.tagList
        flag 2 (0x4L): item.gameTagList
        flag 3 (0x8L): item.showDivider
        flag 4 (0x10L): item.showAction
        flag 5 (0x20L): item.showBadge
        flag 6 (0x40L): item
        flag 7 (0x80L): null
    flag mapping end*/
}
