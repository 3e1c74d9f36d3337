/*
 * Shows one red packet record in a row, filling the avatar, nickname, receive time, coin count and
 * best-luck label from a single RedPacketRecordBean. setBean stores the bean, raises bit 0x1 and
 * requests a rebind. executeBindings later snapshots the flags and, when that bit is set, pushes
 * every field into the views together. A null bean blanks the texts and hides the label. The
 * generic setVariable path takes no ids, so setBean is the only input.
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
 * Binding of layout/item_red_packet_receive (callers: RedPacketRecordAdapter, RedPacketRecordBindingHolder).
 */
public class ItemRedPacketReceiveBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings puts the root in slot 0, so these five ids use slots 1 to 5, the indices the
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_coin, 4);
        sViewsWithIds.put(R.id.tv_best_luck, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvBestLuck;
    @NonNull
    public final android.widget.TextView tvCoin;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.dalsalor.zero.bean.im.RedPacketRecordBean mBean;
    private long mDirtyFlags = -1L;

    public ItemRedPacketReceiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRedPacketReceiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvCoin = (android.widget.TextView) bindings[4];
        this.tvBestLuck = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 raises bit 0x1 and also bit 0x2. executeBindings tests only 0x1, which 0x3
            // includes, so a full refresh redraws all five views.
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
        boolean variableSet = true;
        // Returns false for every id, so a caller on the generic path learns that the bean must
        // come through setBean.
        variableSet = false;
        return variableSet;
    }

    public void setBean(@Nullable com.dalsalor.zero.bean.im.RedPacketRecordBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // OR keeps bits already pending, such as those from invalidateAll, so a setBean right
            // after construction does not drop them.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.im.RedPacketRecordBean getBean() {
        return mBean;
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
        // A local copy, so all five views read the same bean even if setBean replaces the field
        // during the pass.
        com.dalsalor.zero.bean.im.RedPacketRecordBean bean = mBean;
        // For example, after setBean(b) the flags are 0x1, and 0x1 & 0x1 is nonzero, so every view
        // is updated. With flags 0 after a finished pass, nothing is touched.
        if ((dirtyFlags & 0x1L) != 0) {
            ImageBindingAdapter.loadImage(ivAvatar, bean == null ? null : bean.getHeadImg());
            tvNickname.setText(bean == null ? null : bean.getNickname());
            tvTime.setText(bean == null ? null : bean.getFormatReceiveTime());
            tvCoin.setText(bean == null ? null : bean.getCoinCount());
            // Visible only for a non-null bean whose isBestLuck is true, and GONE otherwise. A
            // reused row therefore never keeps the label from an earlier bean.
            tvBestLuck.setVisibility(bean != null && bean.isBestLuck() ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static ItemRedPacketReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRedPacketReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRedPacketReceiveBinding>inflateInternal(inflater, R.layout.item_red_packet_receive, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRedPacketReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRedPacketReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRedPacketReceiveBinding>inflateInternal(inflater, R.layout.item_red_packet_receive, null, false, component);
    }

    public static ItemRedPacketReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRedPacketReceiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding by layout id, and the cast expects view to be this
        // layout's root.
        return (ItemRedPacketReceiveBinding) bind(component, view, R.layout.item_red_packet_receive);
    }
}
