/*
 * Exposes six views of the record row as public fields, filled in one of two ways. The public
 * constructor maps the root and six id views into a seven-slot array, then keeps the root, tags it
 * and calls invalidateAll. The protected one takes views already found by a subclass and does none
 * of those steps. No variables are declared and executeBindings only clears mDirtyFlags, so the
 * text and image are not written here.
 */
package app.databinding;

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
 * Binding of layout/item_recycle_record (callers: RecycleRecordAdapter, RecycleRecordViewHolder). ExchangeItemBinding
 * (item_voucher_top) builds on it with the same six views: icon, game name, recharge, +ttb,
 * redemption button and time.
 */
public class ItemRecycleRecordBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each index is the bindings slot the private constructor casts: 1 icon, 2 game name, 3
        // recharge, 4 redemption, 5 time, 6 ttb.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.tv_recharge, 3);
        sViewsWithIds.put(R.id.tv_redemption, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_ttb, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    public final android.widget.TextView tvRecharge;
    @NonNull
    public final android.widget.TextView tvRedemption;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTtb;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemRecycleRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Parameter order differs from the slot order: recharge comes before game name and ttb before
     * redemption, so a subclass must pass views by this signature, not by slot number.
     */
    protected ItemRecycleRecordBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivIcon, android.widget.TextView tvRecharge, android.widget.TextView tvGameName,
            android.widget.TextView tvTtb, android.widget.TextView tvRedemption, android.widget.TextView tvTime) {
        // localFieldCount comes from the subclass instead of being fixed at 0.
        super(bindingComponent, root, localFieldCount);
        // Only field assignments follow: unlike the private constructor, this path calls neither
        // setRootTag nor invalidateAll, so mDirtyFlags keeps its initial -1.
        this.ivIcon = ivIcon;
        this.tvRecharge = tvRecharge;
        this.tvGameName = tvGameName;
        this.tvTtb = tvTtb;
        this.tvRedemption = tvRedemption;
        this.tvTime = tvTime;
        // A subclass keeps its own root view.
        this.mboundView0 = null;
    }
    /**
     * Used by the public constructor once mapBindings has filled the array.
     */
    private ItemRecycleRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.tvGameName = (android.widget.TextView) bindings[2];
        this.tvRecharge = (android.widget.TextView) bindings[3];
        this.tvRedemption = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[5];
        this.tvTtb = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this class sets.
            mDirtyFlags = 0x1L;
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
        return variableSet;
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
            // Reset under the lock that hasPendingBindings and invalidateAll also take.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemRecycleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecycleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_recycle_record through the runtime, which chooses the binding
        // class for that layout id.
        return ViewDataBinding.<ItemRecycleRecordBinding>inflateInternal(inflater, R.layout.item_recycle_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecycleRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecycleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRecycleRecordBinding>inflateInternal(inflater, R.layout.item_recycle_record, null, false, component);
    }

    public static ItemRecycleRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecycleRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the runtime's binding for this layout is not this
        // class or a subclass of it.
        return (ItemRecycleRecordBinding) bind(component, view, R.layout.item_recycle_record);
    }
}
