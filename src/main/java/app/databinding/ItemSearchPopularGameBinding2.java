package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.MarqueeTextView;
import com.dalsalor.zero.main.home.view.TagLinearLayout;

import app.search.item.GameItemViewModel;


/**
 * Binding of layout/item_search_popular_game (caller: SearchPopularGameViewHolder through
 * ItemSearchPopularGameBinding): one popular game read from the holder's GameItemViewModel, bound
 * as in item_sarch_result: icon, name with the BT mark, the tag words, the open-server time, the
 * score (only when the game has one) and the coloured game tags.
 */
public class ItemSearchPopularGameBinding2 extends ItemSearchPopularGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_layout, 8);
        sViewsWithIds.put(R.id.container, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSearchPopularGameBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in 0, the bound views binding_1 to binding_7, and the id views in 8
        // and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSearchPopularGameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observed fields of the bean, slots 0 to 7 in the flag mapping below.
        super(bindingComponent, root, 8
            , (ImageView) bindings[3]
            , (RoundImageView) bindings[1]
            , (TagLinearLayout) bindings[8]
            , (OrderLayout) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (MarqueeTextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (MarqueeTextView) bindings[4]
            );
        this.iconImage.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.orderLayout.setTag(null);
        this.priceText.setTag(null);
        this.subText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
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
            setBean((GameItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable GameItemViewModel Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit n; only the whole-object change (fieldId 0) counts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 7) {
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
        GameItemViewModel bean = mBean;

        GameItemRows.bind(dirtyFlags, bean, this::updateRegistration,
            this.iconImage, this.nameText, this.imageView, this.titleText, this.subText, this.priceText, this.orderLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.gameName
        flag 1 (0x2L): bean.bt
        flag 2 (0x4L): bean.tags
        flag 3 (0x8L): bean.serviceTime
        flag 4 (0x10L): bean.score
        flag 5 (0x20L): bean.gameTags
        flag 6 (0x40L): bean.iconUrl
        flag 7 (0x80L): bean.hasScore
        flag 8 (0x100L): bean
        flag 9 (0x200L): null
    flag mapping end*/
}
