/*
 * Binds one voucher card. setVoucher and setPresenter store their values and raise bits 0x1 and
 * 0x2 of a shared dirty mask, and invalidateAll sets 0x4. executeBindings reads the mask and
 * clears it under this object's lock. When the voucher bit or the full-invalidation bit is set, it
 * reads the voucher's texts and status, picks the active or grey colours and backgrounds depending
 * on whether the status equals 2, and hides the overlay text when it is null or empty. The status
 * text's click listener is attached on a full invalidation and passes taps to the presenter with
 * the voucher's id.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.voucher.VoucherBase;

import app.ui.callback.CardClickListener;
import app.voucher.VoucherClickDispatcher;

public class VoucherItemBinding extends ItemVoucherBinding implements VoucherClickDispatcher.ClickCallback {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.TextView expireText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final android.widget.TextView minusMoneyText;
    @NonNull
    public final android.widget.TextView arriveMoneyText;
    @NonNull
    public final android.widget.TextView overlayText;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView nameText;
    /**
     * Created once in the constructor and never replaced; the dispatcher calls back into
     * onCallbackClick with source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public VoucherItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots, indices 0 to 11, all filled without an id table because viewIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }
    public VoucherItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to the base class as moneyText; every other slot is stored in this class's
        // own fields below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftLayout = (android.widget.LinearLayout) bindings[1];
        this.leftLayout.setTag(null);
        this.expireText = (android.widget.TextView) bindings[10];
        this.expireText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[11];
        this.statusText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[2];
        this.typeText.setTag(null);
        this.minusMoneyText = (android.widget.TextView) bindings[3];
        this.minusMoneyText.setTag(null);
        this.arriveMoneyText = (android.widget.TextView) bindings[5];
        this.arriveMoneyText.setTag(null);
        this.overlayText = (android.widget.TextView) bindings[6];
        this.overlayText.setTag(null);
        this.rightLayout = (android.widget.LinearLayout) bindings[7];
        this.rightLayout.setTag(null);
        this.amountText = (android.widget.TextView) bindings[8];
        this.amountText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[9];
        this.nameText.setTag(null);
        this.moneyText.setTag(null);
        setRootTag(root);
        // The dispatcher holds this binding and calls it back. It is built once here, after the
        // views are assigned, and reads the presenter and voucher only when tapped.
        this.clickListener = new app.voucher.VoucherClickDispatcher(this, 1);
        // This replaces the all-ones initial mask with 0x4, so the first pass both fills the card
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 test for view contents and the 0x4 test for the
                // listener, so one full pass sets everything.
                mDirtyFlags = 0x4L;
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
        // Id 8 sets the voucher and id 4 sets the presenter; any other id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setVoucher((VoucherBase) variable);
        }
        else if (4 == variableId) {
            setPresenter((CardClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucher(@Nullable VoucherBase Voucher) {
        // The field is written before the bit is raised, so the scheduled pass reads this voucher.
        this.mVoucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of property 8 and then schedules a rebind; views change on a
        // later pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable CardClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter gets its own bit 0x2. The click path reads mPresenter when tapped, so
            // a new presenter is used on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // raises a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoucherBase voucher = this.mVoucher;
        java.lang.String gameTypeTxt = null;
        java.lang.String bVoucherArriveMoneyString = null;
        java.lang.String bVoucherShowVoucherStatus = null;
        int bVoucherMinusMoney = 0;
        java.lang.String bVoucherShowOverlayStr = null;
        int bVoucherCurrentStatus = 0;
        java.lang.String bVoucherMinusMoneyString = null;
        java.lang.String bVoucherSignle = null;
        java.lang.String bVoucherOutTime = null;
        java.lang.String bVoucherName = null;
        boolean bVoucherCurrentStatusInt2 = false;
        boolean gameTypeTxtNull = false;
        int minusMoneyTextColor = 0;
        Drawable rightLayoutBackground = null;
        int statusTextColor = 0;
        Drawable leftLayoutBackground = null;
        Drawable statusTextBackground = null;
        int typeTextColor = 0;
        int arriveMoneyTextColor = 0;
        int moneyTextColor = 0;
        Drawable amountTextBackground = null;
        int amountTextColor = 0;
        int overlayTextColor = 0;
        int overlayVisibility = 0;

        // This runs when the voucher changed (0x1) or everything was invalidated (0x4). A null
        // voucher leaves every string null and the status 0, so the card gets grey styling,
        // cleared texts and a hidden overlay.
        if ((dirtyFlags & 0x5L) != 0) {


                if (voucher != null) {
                    // read voucher.arriveMoneyString
                    bVoucherArriveMoneyString = voucher.getArriveMoneyString();
                    // read voucher.showVoucherStatus()
                    bVoucherShowVoucherStatus = voucher.showVoucherStatus();
                    // read voucher.minusMoney
                    bVoucherMinusMoney = voucher.getMinusMoney();
                    // read voucher.showOverlayStr()
                    bVoucherShowOverlayStr = voucher.showOverlayStr();
                    // read voucher.currentStatus
                    bVoucherCurrentStatus = voucher.getCurrentStatus();
                    // read voucher.minusMoneyString
                    bVoucherMinusMoneyString = voucher.getMinusMoneyString();
                    // read voucher.showOverlayStr()
                    gameTypeTxt = voucher.showOverlayStr();
                    // read voucher.signle()
                    bVoucherSignle = voucher.signle();
                    // read voucher.OutTime()
                    bVoucherOutTime = voucher.OutTime();
                    // read voucher.name
                    bVoucherName = voucher.getName();
                }


                // read voucher.currentStatus == 2
                bVoucherCurrentStatusInt2 = (bVoucherCurrentStatus) == (2);
                // read voucher.showOverlayStr() == null
                gameTypeTxtNull = (gameTypeTxt) == (null);
            // For status 2 the colours below become white, or red for the type text, and the
            // active drawables are chosen. Any other status, including 0 from a null voucher, gets
            // the grey colours and the other drawables. The branch bits are set on the local copy
            // only; mDirtyFlags stays cleared.
            if((dirtyFlags & 0x5L) != 0) {
                if(bVoucherCurrentStatusInt2) {
                        dirtyFlags |= 0x10L|0x40L|0x400L|0x1000L|0x4000L|0x10000L|0x40000L|0x400000L|0x1000000L|0x4000000L|0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8L|0x20L|0x200L|0x800L|0x2000L|0x8000L|0x20000L|0x200000L|0x800000L|0x2000000L|0x8000000L;
                }
            }
            // 0x80000 marks a non-null overlay string, which the isEmpty check below requires
            // before calling a method on it; 0x100000 marks null.
            if((dirtyFlags & 0x5L) != 0) {
                if(gameTypeTxtNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read voucher.currentStatus == 2 ? @color/white : @color/color_8a8a8f
                minusMoneyTextColor = ViewDataBinding.getColorFromResource(minusMoneyText, bVoucherCurrentStatusInt2 ? R.color.white : R.color.color_8a8a8f);
                // read voucher.currentStatus == 2 ? @drawable/bg_djq_r_1 : @drawable/djq_r_2
                rightLayoutBackground = AppCompatResources.getDrawable(rightLayout.getContext(), bVoucherCurrentStatusInt2 ? R.drawable.bg_djq_r_1 : R.drawable.djq_r_2);
                // read voucher.currentStatus == 2 ? @color/white : @color/txt_gray1
                statusTextColor = ViewDataBinding.getColorFromResource(statusText, bVoucherCurrentStatusInt2 ? R.color.white : R.color.txt_gray1);
                // read voucher.currentStatus == 2 ? @drawable/ic_djq_l_1 : @drawable/djq_l_2
                leftLayoutBackground = AppCompatResources.getDrawable(leftLayout.getContext(), bVoucherCurrentStatusInt2 ? R.drawable.ic_djq_l_1 : R.drawable.djq_l_2);
                // read voucher.currentStatus == 2 ? @drawable/shape_stroke_gradient180 : @drawable/shape_stroke_gradient180_1
                statusTextBackground = AppCompatResources.getDrawable(statusText.getContext(), bVoucherCurrentStatusInt2 ? R.drawable.shape_stroke_gradient180 : R.drawable.shape_stroke_gradient180_1);
                // read voucher.currentStatus == 2 ? @color/color_F35544 : @color/color_8a8a8f
                typeTextColor = ViewDataBinding.getColorFromResource(typeText, bVoucherCurrentStatusInt2 ? R.color.color_F35544 : R.color.color_8a8a8f);
                // read voucher.currentStatus == 2 ? @color/white : @color/color_8a8a8f
                arriveMoneyTextColor = ViewDataBinding.getColorFromResource(arriveMoneyText, bVoucherCurrentStatusInt2 ? R.color.white : R.color.color_8a8a8f);
                // read voucher.currentStatus == 2 ? @color/white : @color/color_8a8a8f
                moneyTextColor = ViewDataBinding.getColorFromResource(moneyText, bVoucherCurrentStatusInt2 ? R.color.white : R.color.color_8a8a8f);
                // read voucher.currentStatus == 2 ? @drawable/bg_r4_maincolo3 : @drawable/bg_r4_maincolo4
                amountTextBackground = AppCompatResources.getDrawable(amountText.getContext(), bVoucherCurrentStatusInt2 ? R.drawable.bg_r4_maincolo3 : R.drawable.bg_r4_maincolo4);
                // read voucher.currentStatus == 2 ? @color/white : @color/color_8a8a8f
                amountTextColor = ViewDataBinding.getColorFromResource(amountText, bVoucherCurrentStatusInt2 ? R.color.white : R.color.color_8a8a8f);
                // read voucher.currentStatus == 2 ? @color/white : @color/color_8a8a8f
                overlayTextColor = ViewDataBinding.getColorFromResource(overlayText, bVoucherCurrentStatusInt2 ? R.color.white : R.color.color_8a8a8f);
        }
        // read voucher.showOverlayStr().isEmpty()
        boolean overlayHidden = (dirtyFlags & 0x80000L) != 0 && gameTypeTxt != null ? gameTypeTxt.isEmpty() : false;
        // overlayHidden starts as isEmpty() only when 0x80000 is set, and a null string forces it
        // true here. For example, an empty string or null hides the overlay, while any non-empty
        // text shows it. Outside the 0x5 case it stays false and is not applied.
        if ((dirtyFlags & 0x5L) != 0) {

                if (gameTypeTxtNull) {
                    overlayHidden = true;
                }
            // Bits 0x100 and 0x80 record on the local copy whether the overlay was hidden or
            // shown.
            if((dirtyFlags & 0x5L) != 0) {
                if(overlayHidden) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // hide the overlay when its text is null or empty (8 = GONE, 0 = VISIBLE)
                overlayVisibility = overlayHidden ? 8 : 0;
        }

        // All voucher writes happen together after every value is computed, so a null voucher
        // clears the old texts instead of leaving them.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.leftLayout, leftLayoutBackground);
            TextViewBindingAdapter.setText(this.expireText, bVoucherOutTime);
            ViewBindingAdapter.setBackground(this.statusText, statusTextBackground);
            // The status text is enabled only while the status equals 2, matching the active
            // colours and background chosen above.
            this.statusText.setEnabled(bVoucherCurrentStatusInt2);
            TextViewBindingAdapter.setText(this.statusText, bVoucherShowVoucherStatus);
            this.statusText.setTextColor(statusTextColor);
            this.typeText.setTextColor(typeTextColor);
            TextViewBindingAdapter.setText(this.minusMoneyText, bVoucherMinusMoneyString);
            this.minusMoneyText.setTextColor(minusMoneyTextColor);
            // applyMoney receives the raw integer minus amount and runs after this view's text and
            // colour are set.
            MoneyTextFormatter.applyMoney(this.minusMoneyText, bVoucherMinusMoney);
            TextViewBindingAdapter.setText(this.arriveMoneyText, bVoucherArriveMoneyString);
            this.arriveMoneyText.setTextColor(arriveMoneyTextColor);
            TextViewBindingAdapter.setText(this.overlayText, bVoucherShowOverlayStr);
            this.overlayText.setTextColor(overlayTextColor);
            // 8 is View.GONE, so a hidden overlay takes no space in the layout.
            this.overlayText.setVisibility(overlayVisibility);
            ViewBindingAdapter.setBackground(this.rightLayout, rightLayoutBackground);
            ViewBindingAdapter.setBackground(this.amountText, amountTextBackground);
            TextViewBindingAdapter.setText(this.amountText, bVoucherSignle);
            this.amountText.setTextColor(amountTextColor);
            TextViewBindingAdapter.setText(this.nameText, bVoucherName);
            TextViewBindingAdapter.setText(this.moneyText, bVoucherMinusMoneyString);
            this.moneyText.setTextColor(moneyTextColor);
        }
        // Only a full invalidation attaches the listener. The listener object never changes and
        // reads the presenter at tap time, so a presenter change alone needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.statusText.setOnClickListener(clickListener);
        }
    }
    /**
     * sourceId and the tapped view are not used. The current presenter and voucher are read at tap
     * time, and presenter.get receives the voucher's id only when both are non-null; otherwise the
     * tap does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        CardClickListener presenter = this.mPresenter;
        // voucher
        com.dalsalor.zero.bean.voucher.VoucherBase voucher = this.mVoucher;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // voucher != null
        boolean voucherJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        voucherJavaLangObjectNull = (voucher) != (null);
        if (presenterJavaLangObjectNull) {
            if (voucherJavaLangObjectNull) {
                presenter.get(voucher.getId());
            }
        }
    }
    /**
     * This starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before
     * the first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
