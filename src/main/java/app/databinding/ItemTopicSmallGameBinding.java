package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BindingCustomAttribute;
import com.dalsalor.zero.bean.details.GameTagListBean;
import com.dalsalor.zero.custom.tabs.TabLayout;
import com.dalsalor.zero.main.home.view.TagLinearLayout;

import app.home.content.viewmodel.ContentListViewModel;

import java.util.List;

/**
 * Binding of layout/item_topic_small_game (caller: TopicSmallGameViewHolder through
 * TopicSmallGameBinding): icon, name, tag words and coloured tags of one topic game, read from the
 * holder's ContentListViewModel. The gift/voucher tabs and the divider show when the game has both
 * lists (showDivider), the list when it has either (showAction), and the more button when the list
 * is cut short (showBadge).
 */
public class ItemTopicSmallGameBinding extends TopicSmallGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 9);
        sViewsWithIds.put(R.id.tag_layout, 10);
        sViewsWithIds.put(R.id.v_bottom, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemTopicSmallGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in 0, the bound views binding_1 to binding_8, and the id views in 9
        // to 11. The more button and the click area are looked up by id in the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemTopicSmallGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed fields of the item, slots 0 to 6 in the flag mapping below.
        super(bindingComponent, root, 7
            , (ImageView) bindings[1]
            , (RoundImageView) bindings[9]
            , (OrderLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (TabLayout) bindings[5]
            , (TagLinearLayout) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[6]
            , (View) bindings[11]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderLayout.setTag(null);
        this.rvList.setTag(null);
        this.tabLayout.setTag(null);
        this.tvDesc.setTag(null);
        this.tvMore.setTag(null);
        this.tvName.setTag(null);
        this.vDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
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
        // 8 is the variable id of item
        if (8 == variableId) {
            setItem((ContentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ContentListViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit n; only the whole-object change (fieldId 0) counts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 6) {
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
        ContentListViewModel item = mItem;

        // 0x180: a new item or a full rebind rereads every field and registers it again.
        if ((dirtyFlags & 0x181L) != 0) {
            ObservableField<String> itemGameName = item != null ? item.getGameName() : null;
            updateRegistration(0, itemGameName);
            TextViewBindingAdapter.setText(this.tvName, itemGameName != null ? itemGameName.get() : null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ObservableField<List<String>> itemTagList = item != null ? item.getTagList() : null;
            updateRegistration(1, itemTagList);
            List<String> tagList = itemTagList != null ? itemTagList.get() : null;
            // e.g. ["角色", "仙侠"] reads "角色 仙侠"; a null list clears the line.
            TextViewBindingAdapter.setText(this.tvDesc, tagList != null ? TextUtils.join(" ", tagList) : null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ObservableField<List<GameTagListBean>> itemGameTagList = item != null ? item.getGameTagList() : null;
            updateRegistration(2, itemGameTagList);
            List<GameTagListBean> gameTagList = itemGameTagList != null ? itemGameTagList.get() : null;
            BindingCustomAttribute.setTagViewColor(this.orderLayout, gameTagList);
            VisibilityBindingAdapters.setViewVisibility(this.orderLayout, gameTagList != null && !gameTagList.isEmpty());
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ObservableField<String> itemGameIcon = item != null ? item.getGameIcon() : null;
            updateRegistration(3, itemGameIcon);
            ImageBindingAdapter.loadImage(this.ivIcon, itemGameIcon != null ? itemGameIcon.get() : null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ObservableBoolean itemShowDivider = item != null ? item.getShowDivider() : null;
            updateRegistration(4, itemShowDivider);
            boolean showDivider = itemShowDivider != null && itemShowDivider.get();
            // Gifts and vouchers both present: the tabs choose between them.
            VisibilityBindingAdapters.setViewVisibility(this.tabLayout, showDivider);
            VisibilityBindingAdapters.setViewVisibility(this.vDivider, showDivider);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ObservableBoolean itemShowAction = item != null ? item.getShowAction() : null;
            updateRegistration(5, itemShowAction);
            VisibilityBindingAdapters.setViewVisibility(this.rvList, itemShowAction != null && itemShowAction.get());
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ObservableBoolean itemShowBadge = item != null ? item.getShowBadge() : null;
            updateRegistration(6, itemShowBadge);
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
        flag 3 (0x8L): item.gameIcon
        flag 4 (0x10L): item.showDivider
        flag 5 (0x20L): item.showAction
        flag 6 (0x40L): item.showBadge
        flag 7 (0x80L): item
        flag 8 (0x100L): null
    flag mapping end*/
}
