/*
 * Binds a voucher row: a VoucherBase supplies the texts, amounts and expiry state, and an Integer
 * position picks the colours and backgrounds. mapBindings fills a 15-slot view array; eight slots
 * go to the ItemVoucherBindingBase constructor and seven go to fields declared here. setVoucher
 * and setPosition store their value, set bit 0x1 or 0x2 in mDirtyFlags and request a rebind.
 * executeBindings copies and clears the flags, then recomputes only what the set bits cover:
 * voucher output under mask 0x5 and position styling under mask 0x6.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.voucher.VoucherBase;

public class VoucherItemBinding2 extends ItemVoucherBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only ll_info is looked up by id, at slot 14, the last of the fifteen slots.
        sViewsWithIds.put(R.id.ll_info, 14);
    }
    // views
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvArrive;
    @NonNull
    public final TextView tvExpire;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * Bit 0x1 marks a new voucher, 0x2 a new position and 0x4 a full invalidation. The field
     * starts at -1 so bindings are pending from construction. The higher bits seen in
     * executeBindings go only into its local copy, never into this field.
     */
    public long mDirtyFlags = -1L;


    public VoucherItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots, 0 to 14, and each is cast below to the type its view must have.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public VoucherItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.tvStatus.setTag(null);

        // Slots 0 to 3 and 5 to 7 fill the fields declared here; slot 4 went to the superclass.
        llTop = ((LinearLayout) bindings[0]);
        llTop.setTag(null);
        llBottom = ((LinearLayout) bindings[1]);
        llBottom.setTag(null);
        tvTitle = ((TextView) bindings[2]);
        tvTitle.setTag(null);
        tvMoney = ((TextView) bindings[3]);
        tvMoney.setTag(null);
        tvArrive = ((TextView) bindings[5]);
        tvArrive.setTag(null);
        tvExpire = ((TextView) bindings[6]);
        tvExpire.setTag(null);
        clRoot = ((ConstraintLayout) bindings[7]);
        clRoot.setTag(null);
        this.tvOutTime.setTag(null);
        this.tvUnit.setTag(null);
        this.tvNickName.setTag(null);
        this.tvName.setTag(null);
        // setRootTag attaches this binding to root, and invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks that executeBindings tests, 0x5 for voucher data and
                // 0x6 for position styling, so one call reruns both groups.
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
        // Ids 8 and 40 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type fails at the cast with ClassCastException, and any other id returns false.
        if (8 == variableId) {
            setVoucher((VoucherBase) variable);
        }
        else if (40 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucher(@Nullable VoucherBase Voucher) {
        // Stores the voucher, marks bit 0x1 under the lock, notifies listeners of property 8 and
        // schedules a rebind; only voucher-dependent output is then recomputed unless 0x4 is also
        // set.
        this.mVoucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Follows the same steps as setVoucher, using bit 0x2 and property 40; a null Position is
        // allowed and gets the same styling as position 0.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, and the rest of the pass uses only these locals.
        VoucherBase voucher = mVoucher;
        Integer position = mPosition;
        Drawable ivRightImage = null;
        boolean voucherShowExpireStatus;
        String voucherArriveMoneyString;
        int minusMoney;
        int voucherExpireType;
        String voucherShowOverlayStr;
        String voucherMinusMoneyString;
        String voucherNickName;
        String overlayStr;
        String voucherSingle;
        String voucherOutTime;
        String voucherName;
        boolean voucherShowNickName;
        boolean voucherExpireTypeEq1;
        boolean overlayStrNull;

        // Voucher data is read when bit 0x1 or 0x4 is set. A null voucher yields null strings,
        // false flags and zero numbers, and these reach the views as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            if (voucher != null) {
                voucherShowExpireStatus = voucher.showExpireStatus();
                voucherArriveMoneyString = voucher.getArriveMoneyString();
                minusMoney = voucher.getMinusMoney();
                voucherExpireType = voucher.getExpireType();
                voucherShowOverlayStr = voucher.showOverlayStr();
                voucherMinusMoneyString = voucher.getMinusMoneyString();
                voucherNickName = voucher.getNickName();
                overlayStr = voucher.showOverlayStr();
                voucherSingle = voucher.signle();
                voucherOutTime = voucher.OutTime();
                voucherName = voucher.getName();
                voucherShowNickName = voucher.isShowNickName();
            } else {
                voucherArriveMoneyString = null;
                voucherShowOverlayStr = null;
                voucherMinusMoneyString = null;
                voucherNickName = null;
                overlayStr = null;
                voucherSingle = null;
                voucherOutTime = null;
                voucherName = null;
                voucherShowNickName = false;
                voucherShowExpireStatus = false;
                voucherExpireType = 0;
                minusMoney = 0;
            }
            // These two results set bits in the local flags for later steps. Any expire type other
            // than 1 sets 0x800000, which enables the icon lookup; a non-null overlay string sets
            // 0x20000, which enables the empty check for hideOverlay.
            voucherExpireTypeEq1 = voucherExpireType == 1;
            overlayStrNull = overlayStr == null;
            if (voucherExpireTypeEq1) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
            if (overlayStrNull) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        } else {
            // Without bit 0x1 or 0x4 these are placeholders; every step that would read them is
            // guarded by 0x5 or by a bit set only in the branch above.
            voucherArriveMoneyString = null;
            voucherShowOverlayStr = null;
            overlayStr = null;
            voucherMinusMoneyString = null;
            voucherNickName = null;
            voucherSingle = null;
            voucherOutTime = null;
            voucherName = null;
            voucherShowNickName = false;
            voucherShowExpireStatus = false;
            voucherExpireType = 0;
            voucherExpireTypeEq1 = false;
            overlayStrNull = false;
            minusMoney = 0;
        }

        Drawable clRootBackground;
        int tvUnitColor;
        int tvStatusColor;
        int tvTitleColor;
        Drawable llBottomBackground;
        Drawable ivLeftBackground;
        int tvExpireColor;
        int tvArriveColor;
        int tvMoneyColor;
        int ivLeftVisibility;
        Drawable tvStatusBackground;
        // Position styling is recomputed when bit 0x2 or 0x4 is set. safeUnbox turns a null
        // position into 0, so null gets the same scheme as position 0.
        if ((dirtyFlags & 0x6L) != 0) {
            int positionValue = ViewDataBinding.safeUnbox(position);
            boolean positionEq1 = positionValue == 1;
            // position 0 shows the voucher as usable, any other position as greyed out
            boolean positionEq0 = positionValue == 0;
            dirtyFlags |= positionEq1 ? 0x400L : 0x200L;
            if (positionEq0) {
                dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x4000L | 0x10000L | 0x100000L | 0x400000L | 0x4000000L
                        | 0x10000000L | 0x40000000L;
            } else {
                dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x2000L | 0x8000L | 0x80000L | 0x200000L | 0x2000000L
                        | 0x8000000L | 0x20000000L;
            }
            // ivLeft's background tests for position 1, unlike the other choices, which test for
            // 0: position 1 gets djq_ysy and any other value gets djq_ygq.
            ivLeftBackground = positionEq1 ? AppCompatResources.getDrawable(this.ivLeft.getContext(), R.drawable.djq_ysy)
                    : AppCompatResources.getDrawable(this.ivLeft.getContext(), R.drawable.djq_ygq);
            tvStatusBackground = AppCompatResources.getDrawable(this.tvStatus.getContext(),
                    positionEq0 ? R.drawable.bg_r4_maincolo3 : R.drawable.bg_r4_maincolo4);
            tvTitleColor = positionEq0 ? getColorFromResource(this.tvTitle, R.color.white)
                    : getColorFromResource(this.tvTitle, R.color.color_8a8a8f);
            tvArriveColor = positionEq0 ? getColorFromResource(this.tvArrive, R.color.white)
                    : getColorFromResource(this.tvArrive, R.color.color_8a8a8f);
            tvStatusColor = positionEq0 ? getColorFromResource(this.tvStatus, R.color.white)
                    : getColorFromResource(this.tvStatus, R.color.color_8a8a8f);
            tvUnitColor = positionEq0 ? getColorFromResource(this.tvUnit, R.color.white)
                    : getColorFromResource(this.tvUnit, R.color.color_8a8a8f);
            if (positionEq0) {
                tvExpireColor = getColorFromResource(this.tvExpire, R.color.white);
            } else {
                tvExpireColor = getColorFromResource(this.tvExpire, R.color.color_8a8a8f);
            }
            if (positionEq0) {
                tvMoneyColor = getColorFromResource(this.tvMoney, R.color.white);
            } else {
                tvMoneyColor = getColorFromResource(this.tvMoney, R.color.color_8a8a8f);
            }
            if (positionEq0) {
                llBottomBackground = AppCompatResources.getDrawable(this.llBottom.getContext(), R.drawable.ic_djq_l_1);
            } else {
                llBottomBackground = AppCompatResources.getDrawable(this.llBottom.getContext(), R.drawable.djq_l_2);
            }
            // ivLeft is GONE only at position 0, so the background picked above shows only at
            // other positions; for example, position 2 shows it with djq_ygq.
            ivLeftVisibility = positionEq0 ? View.GONE : View.VISIBLE;
            if (positionEq0) {
                clRootBackground = AppCompatResources.getDrawable(this.clRoot.getContext(), R.drawable.bg_djq_r_1);
            } else {
                clRootBackground = AppCompatResources.getDrawable(this.clRoot.getContext(), R.drawable.djq_r_2);
            }
        } else {
            // These are placeholders, read only by the 0x6-guarded writes below, which are skipped
            // whenever this branch runs.
            llBottomBackground = null;
            clRootBackground = null;
            ivLeftBackground = null;
            tvStatusBackground = null;
            tvUnitColor = 0;
            tvMoneyColor = 0;
            tvExpireColor = 0;
            tvArriveColor = 0;
            ivLeftVisibility = 0;
            tvStatusColor = 0;
            tvTitleColor = 0;
        }

        // the overlay text is hidden when it is null or empty
        boolean hideOverlay = (dirtyFlags & 0x20000L) != 0 && overlayStr != null ? overlayStr.isEmpty() : false;

        Drawable expireIcon;
        // Bit 0x800000 is set only by the voucher pass when the expire type is not 1. Type 2 picks
        // ic_soon_expire, and any other type, such as 0 or 3, picks ic_today_expire.
        if ((dirtyFlags & 0x800000L) != 0) {
            boolean voucherExpireTypeEq2 = voucherExpireType == 2;
            dirtyFlags |= voucherExpireTypeEq2 ? 0x100000000L : 0x80000000L;
            expireIcon = AppCompatResources.getDrawable(this.ivRight.getContext(),
                    voucherExpireTypeEq2 ? R.drawable.ic_soon_expire : R.drawable.ic_today_expire);
        } else {
            expireIcon = null;
        }

        int tvExpireVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // The empty check above runs only for a non-null string, so a null overlay is hidden
            // here instead. For example, null hides tvExpire, "" hides it, and "x" shows it.
            if (overlayStrNull) {
                hideOverlay = true;
            }
            // expire type 1 shows no icon
            if (!voucherExpireTypeEq1) {
                ivRightImage = expireIcon;
            }
            dirtyFlags |= hideOverlay ? 0x1000L : 0x800L;
            // 0 is View.VISIBLE, so a non-empty overlay string shows tvExpire.
            tvExpireVisibility = hideOverlay ? View.GONE : 0;
        } else {
            ivRightImage = null;
            tvExpireVisibility = 0;
        }

        // Views are written only after every value is computed, and each group is written under
        // the same mask that computed its values, so unchanged groups are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.ivLeft, ivLeftBackground);
            this.ivLeft.setVisibility(ivLeftVisibility);
            ViewBindingAdapter.setBackground(this.tvStatus, tvStatusBackground);
            this.tvStatus.setTextColor(tvStatusColor);
            ViewBindingAdapter.setBackground(this.llBottom, llBottomBackground);
            this.tvTitle.setTextColor(tvTitleColor);
            this.tvMoney.setTextColor(tvMoneyColor);
            this.tvArrive.setTextColor(tvArriveColor);
            this.tvExpire.setTextColor(tvExpireColor);
            ViewBindingAdapter.setBackground(this.clRoot, clRootBackground);
            this.tvUnit.setTextColor(tvUnitColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // ivRight's visibility follows showExpireStatus alone; the icon set next may be null,
            // for example at expire type 1.
            VisibilityBindingAdapters.setViewVisibility(this.ivRight, voucherShowExpireStatus);
            ImageViewBindingAdapter.setImageDrawable(this.ivRight, ivRightImage);
            TextViewBindingAdapter.setText(this.tvStatus, voucherSingle);
            TextViewBindingAdapter.setText(this.tvMoney, voucherMinusMoneyString);
            // This runs after the string was set on tvMoney, so whatever setMoney writes overrides
            // it.
            MoneyTextFormatter.setMoney(this.tvMoney, minusMoney);
            TextViewBindingAdapter.setText(this.tvArrive, voucherArriveMoneyString);
            // tvExpire's text comes from a separate showOverlayStr call, not from the overlayStr
            // that decided its visibility.
            TextViewBindingAdapter.setText(this.tvExpire, voucherShowOverlayStr);
            this.tvExpire.setVisibility(tvExpireVisibility);
            TextViewBindingAdapter.setText(this.tvOutTime, voucherOutTime);
            // tvUnit shows the same minus-money string that tvMoney first received.
            TextViewBindingAdapter.setText(this.tvUnit, voucherMinusMoneyString);
            TextViewBindingAdapter.setText(this.tvNickName, voucherNickName);
            VisibilityBindingAdapters.setViewVisibility(this.tvNickName, voucherShowNickName);
            TextViewBindingAdapter.setText(this.tvName, voucherName);
        }
    }

}
