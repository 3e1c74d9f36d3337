/*
 * Binds a gift-detail screen from a GiftDetailBean: icon, game and gift names, content, usage
 * method, expiry date, and a requirement row with its tips label and divider. It also binds a
 * receive button whose text, background, text color and enabled state all come from the bean.
 * setGiftDetail stores the bean and sets bit 0x1. executeBindings snapshots and clears the flags,
 * reads the bean once, and applies every value when that bit or the full-rebind bit 0x2 is set.
 * clRoot and vDivider are held here; the other views come from the base class.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.gift.GiftDetailBean;

public class GiftDetailBindingImpl extends GiftDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 15 are found by id. Slots 1 to 10 are tagged views, and the pass below
        // writes data to them.
        sViewsWithIds.put(R.id.title_layout, 11);
        sViewsWithIds.put(R.id.tv_gift_content_tips, 12);
        sViewsWithIds.put(R.id.tv_use_method_tips, 13);
        sViewsWithIds.put(R.id.tv_valid_date_tips, 14);
        sViewsWithIds.put(R.id.loading_view, 15);
    }
    
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.view.View vDivider;

    public GiftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: index 0 for the root plus slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public GiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (com.dalsalor.zero.custom.LoadingView) bindings[15]
            , (com.dalsalor.zero.custom.TitleLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.ivIcon.setTag(null);
        // The root is kept in this class and untagged like the other data-bearing views.
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.vDivider = (android.view.View) bindings[6];
        this.vDivider.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGiftContent.setTag(null);
        this.tvGiftName.setTag(null);
        this.tvReceive.setTag(null);
        this.tvRequirement.setTag(null);
        this.tvRequirementTips.setTag(null);
        this.tvUseMethod.setTag(null);
        this.tvValidDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 mask includes, so a full pass re-reads whatever
                // bean is currently stored.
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
        // Id 8 is the only variable handled, and it matches the id notified in setGiftDetail.
        if (8 == variableId) {
            setGiftDetail((com.dalsalor.zero.bean.gift.GiftDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftDetail(@Nullable com.dalsalor.zero.bean.gift.GiftDetailBean GiftDetail) {
        this.mGiftDetail = GiftDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Schedules the pass that will read the new bean. Until then the views keep their old
        // values.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under one lock means a bit set by a concurrent setGiftDetail
            // is not lost between the copy and the clear.
            mDirtyFlags = 0L;
        }
        GiftDetailBean giftDetail = this.mGiftDetail;
        // This is the one value the else branch below does not reset, so its default must be set
        // here. False hides the divider and both requirement views.
        boolean showRequirement = false;
        // On the first pass after construction, 0x2 & 0x3 = 2, so the views are written even
        // before any bean arrives, all with the defaults below.
        long giftDetailChanged = dirtyFlags & 0x3L;
        String gamename;
        String expiryDate;
        String method;
        Drawable receiveBackground;
        int receiveTextColor;
        String context;
        boolean receivable;
        String requirement;
        String name;
        String receiveText;
        String icon;
        // The bean is read only when flags are set and it is non-null. Otherwise every value takes
        // a default.
        if (giftDetailChanged != 0L && giftDetail != null) {
            gamename = giftDetail.getGamename();
            expiryDate = giftDetail.getExpiryDate();
            showRequirement = giftDetail.isShowRequirement();
            method = giftDetail.getMethod();
            receiveBackground = giftDetail.getReceiveBackground();
            receiveTextColor = giftDetail.getReceiveTextColor();
            context = giftDetail.getContext();
            receivable = giftDetail.isReceivable();
            requirement = giftDetail.getRequirement();
            name = giftDetail.getName();
            receiveText = giftDetail.getReceiveText();
            icon = giftDetail.getIcon();
        } else {
            gamename = null;
            expiryDate = null;
            method = null;
            receiveBackground = null;
            icon = null;
            context = null;
            requirement = null;
            name = null;
            receiveText = null;
            // Color 0 is a fully transparent ARGB value, so with no bean the receive text draws
            // invisible, and receivable false also disables the button.
            receiveTextColor = 0;
            receivable = false;
        }
        // When no flag is set, nothing is written and the views keep their last state.
        if (giftDetailChanged != 0L) {
            ImageBindingAdapter.loadImage(ivIcon, icon, null);
            VisibilityBindingAdapters.setViewVisibility(vDivider, showRequirement);
            TextViewBindingAdapter.setText(tvGameName, gamename);
            TextViewBindingAdapter.setText(tvGiftContent, context);
            TextViewBindingAdapter.setText(tvGiftName, name);
            ViewBindingAdapter.setBackground(tvReceive, receiveBackground);
            tvReceive.setEnabled(receivable);
            TextViewBindingAdapter.setText(tvReceive, receiveText);
            tvReceive.setTextColor(receiveTextColor);
            TextViewBindingAdapter.setText(tvRequirement, requirement);
            // One flag drives vDivider, tvRequirement and tvRequirementTips together, so the
            // requirement row and its divider appear or disappear as a unit.
            VisibilityBindingAdapters.setViewVisibility(tvRequirement, showRequirement);
            VisibilityBindingAdapters.setViewVisibility(tvRequirementTips, showRequirement);
            TextViewBindingAdapter.setText(tvUseMethod, method);
            TextViewBindingAdapter.setText(tvValidDate, expiryDate);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so no field change is ever handled.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
