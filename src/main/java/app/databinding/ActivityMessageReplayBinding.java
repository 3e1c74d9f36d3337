/*
 * Binds a reply screen to a MessageReplayBean: the avatar, nickname, content, time and like count
 * of the comment being replied to. A reply list, an agree area, a hint and a title bar are exposed
 * as fields for other code to use. Ten id views are found once by mapBindings and cast into final
 * fields. setBean stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings
 * copies and clears the flags under the lock, then writes all five bean-driven views together when
 * that bit is set. invalidateAll sets 0x3, which contains 0x1, so a full refresh rewrites the same
 * five views. Instances come from inflate or bind with R.layout.activity_message_replay.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.messagereplay.MessageReplayBean;
import com.dalsalor.zero.custom.TitleLayout;

/**
 * Binding of layout/activity_message_replay: the comment being replied to (avatar, name, text, time, likes), its replies and the reply hint.
 */
public class ActivityMessageReplayBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The indexes 1 to 10 are the slots the private constructor reads; mapBindings is sized 11
        // to hold them plus the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_agree, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_agree_count, 4);
        sViewsWithIds.put(R.id.iv_agree, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_nickname, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
    }
    // views
    @NonNull
    public final ImageView ivAgree;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LinearLayout llAgree;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleLayout titleBar;
    @NonNull
    public final TextView tvAgreeCount;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvTime;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private MessageReplayBean mBean;
    /**
     * The -1 start marks every bit, so the binding is pending before any bean is set.
     */
    public long mDirtyFlags = -1L;

    public ActivityMessageReplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in 0 and the id views in 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMessageReplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so changing the bean's contents in place does not refresh the views;
        // setBean must be called again.
        super(bindingComponent, root, 0);
        // Each cast follows the XML view class; titleBar, for example, must be a TitleLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.llAgree = (LinearLayout) bindings[1];
        this.tvHint = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.tvAgreeCount = (TextView) bindings[4];
        this.ivAgree = (ImageView) bindings[5];
        this.titleBar = (TitleLayout) bindings[6];
        this.ivAvatar = (ImageView) bindings[7];
        this.tvNickname = (TextView) bindings[8];
        this.tvContent = (TextView) bindings[9];
        this.tvTime = (TextView) bindings[10];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Associates this binding with the root so bind on that view can return it.
        setRootTag(root);
        // The first pass runs with mBean null, so all five bean views start cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x1 together with bit 0x2; only 0x1 is tested later, so invalidation and
            // setBean refresh the same views.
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

    /**
     * Setting the same bean again still triggers a full pass over all five views.
     */
    public void setBean(@Nullable MessageReplayBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // ORed in, so bits that invalidateAll left pending are kept.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public MessageReplayBean getBean() {
        return mBean;
    }

    /**
     * Returns false for every id, so a generic setVariable call does not reach mBean.
     */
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
            dirtyFlags = mDirtyFlags;
            // The flags are claimed under the lock and mBean is read after it; a setBean made in
            // between sets 0x1 again and schedules another pass, so its value is still shown.
            mDirtyFlags = 0;
        }
        MessageReplayBean bean = this.mBean;
        // All five views share one bit, so any change to the bean rewrites each of them.
        if ((dirtyFlags & 0x1L) != 0) {
            // The avatar goes through ImageBindingAdapter.loadImage, which gets null when there is
            // no bean.
            ImageBindingAdapter.loadImage(ivAvatar, bean == null ? null : bean.getHeadImg());
            tvNickname.setText(bean == null ? null : bean.getNickname());
            tvContent.setText(bean == null ? null : bean.getContent());
            tvTime.setText(bean == null ? null : bean.getCreateTime());
            // With a null bean, this and the three text calls above pass null, which a TextView
            // shows as empty.
            tvAgreeCount.setText(bean == null ? null : bean.getLikeNum());
        }
    }

    @NonNull
    public static ActivityMessageReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent only supplies layout params unless attachToRoot is true.
        return ViewDataBinding.<ActivityMessageReplayBinding>inflateInternal(inflater, R.layout.activity_message_replay, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageReplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching.
        return ViewDataBinding.<ActivityMessageReplayBinding>inflateInternal(inflater, R.layout.activity_message_replay, null, false, component);
    }

    public static ActivityMessageReplayBinding bind(@NonNull View view) {
        // The view must be the root of an activity_message_replay inflation, because the overload
        // below casts to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageReplayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMessageReplayBinding) bind(component, view, R.layout.activity_message_replay);
    }
}
