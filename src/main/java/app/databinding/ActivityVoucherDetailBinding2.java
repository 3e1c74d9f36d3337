/*
 * Binds the voucher detail layout to one VoucherDetailBean. The eight id views are exposed as
 * fields, while the four views without ids (slots 9 to 12) are written only by executeBindings.
 * setVoucher stores the bean and sets bit 0x1, and the scheduled pass then puts the results of
 * getName, getArriveMoneyString, OutTime and showVoucherStatus into those four views. The flags
 * follow a locked read-and-clear cycle, so a setter called during a pass is picked up by the next
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.voucher.VoucherDetailBean;

/**
 * Binding of layout/activity_voucher_detail: the screen's views that its code looks up.
 */
public class ActivityVoucherDetailBinding2 extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The values are slots 1 to 8 of the bindings array; slots 9 to 12 are not listed because
        // those views have no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_receive, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.iv_status, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.game_layout, 5);
        sViewsWithIds.put(R.id.exclude_layout, 6);
        sViewsWithIds.put(R.id.tv_game_name, 7);
        sViewsWithIds.put(R.id.tv_exclude_games, 8);
    }
    // views
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final TextView btnReceive;
    @NonNull
    public final LinearLayout excludeLayout;
    @NonNull
    public final LinearLayout gameLayout;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvExcludeGames;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * mboundView9 to mboundView12 have no id in the layout. mapBindings finds them by the binding
     * tags the layout gives them and places them after the id views.
     */
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    // variables
    @Nullable
    private VoucherDetailBean mVoucher;
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x3.
     */
    public long mDirtyFlags = -1L;

    public ActivityVoucherDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in 0, the id views in 1 to 8 and the bound texts in 9 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityVoucherDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.btnReceive = (TextView) bindings[1];
        this.tvMoney = (TextView) bindings[2];
        this.ivStatus = (ImageView) bindings[3];
        this.bottomLayout = (FrameLayout) bindings[4];
        this.gameLayout = (LinearLayout) bindings[5];
        this.excludeLayout = (LinearLayout) bindings[6];
        this.tvGameName = (TextView) bindings[7];
        this.tvExcludeGames = (TextView) bindings[8];
        // Five views carry a tag to clear here: the root and the four bound text views. Each is
        // cleared once its reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets bits 0x1 and 0x2, but setVoucher only ever sets 0x1. Both blocks in
            // executeBindings test the whole 0x3 mask, so either bit is enough to rewrite the four
            // texts.
            mDirtyFlags = 0x3L;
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

    public void setVoucher(@Nullable VoucherDetailBean voucher) {
        this.mVoucher = voucher;
        synchronized(this) {
            // Setting 0x1 alone is enough to trigger a rewrite, because executeBindings tests the
            // whole 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public VoucherDetailBean getVoucher() {
        return mVoucher;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR id of this layout is set through setVariable by its users; the setters above are.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps a bit set by a setter during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoucherDetailBean voucher = mVoucher;
        // The four strings start as null, so a null voucher clears the texts instead of leaving
        // the previous voucher's values on screen.
        String voucherName = null;
        String voucherArriveMoneyString = null;
        String voucherOutTime = null;
        String voucherShowVoucherStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The getters run only for a non-null voucher, and each runs once per pass before
                // any view is written.
                if (voucher != null) {
                    // read voucher.name
                    voucherName = voucher.getName();
                    // read voucher.arriveMoneyString
                    voucherArriveMoneyString = voucher.getArriveMoneyString();
                    // read voucher.OutTime()
                    voucherOutTime = voucher.OutTime();
                    // read voucher.showVoucherStatus()
                    voucherShowVoucherStatus = voucher.showVoucherStatus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text has the same
            // contents as the current one, so a rebind with an unchanged voucher leaves the views
            // as they are.
            TextViewBindingAdapter.setText(this.mboundView9, voucherName);
            TextViewBindingAdapter.setText(this.mboundView10, voucherArriveMoneyString);
            TextViewBindingAdapter.setText(this.mboundView11, voucherOutTime);
            TextViewBindingAdapter.setText(this.mboundView12, voucherShowVoucherStatus);
        }
    }

    @NonNull
    public static ActivityVoucherDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which the deprecated overload hands to
        // inflateInternal with this layout's id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVoucherDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVoucherDetailBinding2>inflateInternal(inflater, R.layout.activity_voucher_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVoucherDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVoucherDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attach false, so the inflated root comes back unattached.
        return ViewDataBinding.<ActivityVoucherDetailBinding2>inflateInternal(inflater, R.layout.activity_voucher_detail, null, false, component);
    }

    public static ActivityVoucherDetailBinding2 bind(@NonNull View view) {
        // Binds an already inflated view of this layout through the base class, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVoucherDetailBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVoucherDetailBinding2) bind(component, view, R.layout.activity_voucher_detail);
    }
}
