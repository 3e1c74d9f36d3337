/*
 * Finds the red packet user row's avatar image, best-luck label, coin count, nickname and receive
 * time views, plus its root, once through mapBindings. It keeps them as final fields for the
 * caller to fill. No data flows through the binding: setVariable answers true without storing
 * anything, and executeBindings only clears mDirtyFlags. Showing or hiding tvBestLuck is left to
 * whoever holds the fields.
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
 * Binding of layout/item_red_packet_user (callers: RedPacketAdapter, RedPacketRecordViewHolder).
 */
public class ItemRedPacketUserBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow this order. The constructor reads bindings[2] as tvBestLuck, so
        // reordering these lines would put the wrong view into that field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_best_luck, 2);
        sViewsWithIds.put(R.id.tv_coin_count, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_receive_time, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvBestLuck;
    @NonNull
    public final android.widget.TextView tvCoinCount;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvReceiveTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at field init. The constructor's invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemRedPacketUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRedPacketUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.tvBestLuck = (android.widget.TextView) bindings[2];
        this.tvCoinCount = (android.widget.TextView) bindings[3];
        this.tvNickname = (android.widget.TextView) bindings[4];
        this.tvReceiveTime = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag, which mapBindings has already read. setRootTag then stores
        // this binding on the root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the own flags matter, since this layout has no included bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id even though nothing is kept. Calling it has no effect on the views.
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
            // Reading and zeroing under the lock closes the pending pass. The views keep what the
            // caller set.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemRedPacketUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRedPacketUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and returns the binding the library builds. When attachToRoot is
        // true, the row is added to root.
        return ViewDataBinding.<ItemRedPacketUserBinding>inflateInternal(inflater, R.layout.item_red_packet_user, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRedPacketUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRedPacketUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRedPacketUserBinding>inflateInternal(inflater, R.layout.item_red_packet_user, null, false, component);
    }

    public static ItemRedPacketUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRedPacketUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library's lookup for this layout id returning this class.
        return (ItemRedPacketUserBinding) bind(component, view, R.layout.item_red_packet_user);
    }
}
