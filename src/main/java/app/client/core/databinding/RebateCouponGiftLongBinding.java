/*
 * Data-binding class for a LinearLayout-rooted layout with two TextViews that show counts from a
 * GameInfoResult. setData stores the result, sets dirty bit 0x1 and requests a rebind;
 * executeBindings snapshots and clears the flags and, when that bit was set and data is present,
 * formats the coupon and gift counts through string resources into the two views. Flag changes
 * happen under the binding's lock.
 */
package app.client.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

/**
 * Binding of layout/game_info_rebate_long (caller: GameInfoHeader): the coupon and gift tiles, side by side, of a game without rebate.
 */
public class RebateCouponGiftLongBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_short_coupon, 1);
        sViewsWithIds.put(R.id.cl_short_gift, 2);
    }
    // views
    @NonNull
    public final android.widget.TextView clShortCoupon;
    @NonNull
    public final android.widget.TextView clShortGift;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Null until setData is called; while null, a rebind leaves both TextViews with their current
     * text.
     */
    @Nullable
    private com.dalsalor.zero.bean.details.GameInfoResult mData;
    /**
     * Starts with every bit set; invalidateAll in the constructor sets 0x3, and that first pass
     * writes nothing because mData is still null.
     */
    private long mDirtyFlags = -1L;

    public RebateCouponGiftLongBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RebateCouponGiftLongBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clShortCoupon = (android.widget.TextView) bindings[1];
        this.clShortGift = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every variable id, so the data reaches this binding only through setData.
        return false;
    }

    /**
     * Example: setData(result) ORs 0x1 into the flags; the next pass clears them to 0 and writes
     * both counts. setData(null) also sets the bit and clears it on the next pass, but leaves the
     * earlier counts on screen.
     */
    public void setData(@Nullable com.dalsalor.zero.bean.details.GameInfoResult data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.details.GameInfoResult getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0 && mData != null) {
            // Each count is the format argument of its string resource, read through the
            // TextView's own resources.
            clShortCoupon.setText(clShortCoupon.getResources().getString(R.string.game_info_coupon_count, mData.getCouponCount()));
            clShortGift.setText(clShortGift.getResources().getString(R.string.game_info_gift_count, mData.getGiftCount()));
        }
    }

    @NonNull
    public static RebateCouponGiftLongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating against root without attaching lets it supply layout params; with attachToRoot
        // true, root must be non-null or addView throws.
        View view = inflater.inflate(R.layout.game_info_rebate_long, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RebateCouponGiftLongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RebateCouponGiftLongBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new RebateCouponGiftLongBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
