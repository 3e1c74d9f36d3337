/*
 * Concrete data binding for an invest card item, driven by one InvestCard variable. That variable
 * sets the amount text and its size, a describe text, an open-card label, a receive button's text
 * and background, and a marker's visibility. setInvestCard and invalidateAll record work in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears the
 * flags, reads every card property once, then applies them all. A null card leaves every value at
 * its default: null texts, false flags and the smaller text size.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.huli.R;

public class ItemInvestCardBinding extends InvestCardBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 and 7 hold views that have ids but no expressions; slots 0 to 5 are found
        // through binding tags.
        sViewsWithIds.put(R.id.iv_background, 6);
        sViewsWithIds.put(R.id.marker, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View markerView;

    public ItemInvestCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, numbered 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemInvestCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 6, 7, 3, 4, 2 and 1 in that order; slot 0 is the root and
        // slot 5 is the marker view kept in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.legacy.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.amountText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // markerView is slot 5, a different view from the Space in slot 7.
        this.markerView = (android.view.View) bindings[5];
        this.markerView.setTag(null);
        this.describeText.setTag(null);
        this.openCardText.setTag(null);
        this.receiveView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which executeBindings handles the same way
                // as a card change.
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
        // 8 is the variable id of investCard
        if (8 == variableId) {
            setInvestCard((com.dalsalor.zero.bean.voucher.InvestCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvestCard(@Nullable com.dalsalor.zero.bean.voucher.InvestCard InvestCard) {
        this.investCard = InvestCard;
        // The flags change under the same lock that executeBindings uses when it swaps them to
        // zero.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.zero.bean.voucher.InvestCard investCard = this.investCard;
        android.graphics.drawable.Drawable investCardReceiveDrawable = null;
        java.lang.String investCardDescribe = null;
        boolean investCardOpenCard = false;
        java.lang.String investCardReceiveText = null;
        float openCardTextAndroidDimenSp_241 = 0f;
        java.lang.String investCardAmount = null;
        boolean investCardIsShowRedPoint = false;

        // One 0x3 mask covers both a new card and a full invalidate, so every view is refreshed
        // together.
        if ((dirtyFlags & 0x3L) != 0) {



                if (investCard != null) {
                    // read investCard.receiveDrawable
                    investCardReceiveDrawable = investCard.getReceiveDrawable();
                    // read investCard.describe
                    investCardDescribe = investCard.getDescribe();
                    // read investCard.openCard
                    investCardOpenCard = investCard.getOpenCard();
                    // read investCard.receiveText
                    investCardReceiveText = investCard.getReceiveText();
                    // read investCard.amount
                    investCardAmount = investCard.getAmount();
                    // read investCard.isShowRedPoint()
                    investCardIsShowRedPoint = investCard.isShowRedPoint();
                }
            // Records in the local copy which branch of the size choice was taken: 0x8 for an open
            // card, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(investCardOpenCard) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read investCard.openCard ? @dimen/sp_24 : @dimen/sp_15
                openCardTextAndroidDimenSp_241 = amountText.getResources().getDimension(investCardOpenCard ? R.dimen.sp_24 : R.dimen.sp_15);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            VisibilityBindingAdapters.setViewVisibility(this.markerView, investCardIsShowRedPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, investCardAmount);
            // TextViewBindingAdapter.setTextSize applies the value as pixels, which matches what
            // getDimension returned.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.amountText, openCardTextAndroidDimenSp_241);
            VisibilityBindingAdapters.setViewVisibility(this.openCardText, investCardOpenCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describeText, investCardDescribe);
            // The background and the text are both set on the same receiveView, each taken from
            // the card.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.receiveView, investCardReceiveDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiveView, investCardReceiveText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): investCard
        flag 1 (0x2L): null
        flag 2 (0x4L): investCard.openCard ? @dimen/sp_24 : @dimen/sp_15
        flag 3 (0x8L): investCard.openCard ? @dimen/sp_24 : @dimen/sp_15
    flag mapping end*/
}
