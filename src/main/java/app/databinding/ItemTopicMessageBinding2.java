package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.details.GameCommentResultBean;

import app.databinding.VisibilityBindingAdapters;
import app.home.callback.ItemClickListener;

/**
 * Binding of layout/item_topic_message (the mapper's class for ItemTopicMessageBinding; caller:
 * app.home.holder.CommentViewHolder on the topic screen). The holder writes the texts itself; this
 * class shows the tag and delete views by showTag/showDelete and hands taps to commentUser by
 * position: delete 0, tag 1, reply 2, like 3, more (report) 6.
 */
public class ItemTopicMessageBinding2 extends ItemTopicMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.ll_action, 2);
        sViewsWithIds.put(R.id.cl_main, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.iv_round_avatar, 5);
        sViewsWithIds.put(R.id.iv_like, 6);
        sViewsWithIds.put(R.id.iv_reply, 7);
        sViewsWithIds.put(R.id.iv_more, 8);
        sViewsWithIds.put(R.id.ll_reply, 9);
        sViewsWithIds.put(R.id.ll_like, 10);
        sViewsWithIds.put(R.id.sv_source, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.time_message_tv, 14);
        sViewsWithIds.put(R.id.num_message_tv, 15);
        sViewsWithIds.put(R.id.dianzan_message_tv, 16);
        sViewsWithIds.put(R.id.tv_floor, 17);
        sViewsWithIds.put(R.id.tv_tag, 18);
        sViewsWithIds.put(R.id.tv_delete, 19);
        sViewsWithIds.put(R.id.v_divider, 20);
        sViewsWithIds.put(R.id.v_line, 21);
        sViewsWithIds.put(R.id.tv_replay1, 22);
        sViewsWithIds.put(R.id.tv_replay2, 23);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemTopicMessageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root in 0 and the id views in 1 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemTopicMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.dalsalor.common.view.RoundImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dalsalor.zero.custom.SourceView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            );
        this.tvReplay1 = (TextView) bindings[22];
        this.tvReplay2 = (TextView) bindings[23];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        return false;
    }

    @Override
    public void setComment(@Nullable GameCommentResultBean comment) {
        this.comment = comment;
        markDirty(0x1L);
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        markDirty(0x2L);
    }

    @Override
    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
        markDirty(0x4L);
    }

    @Override
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        markDirty(0x8L);
    }

    @Override
    public void setCommentUser(@Nullable ItemClickListener commentUser) {
        this.commentUser = commentUser;
        markDirty(0x10L);
    }

    private void markDirty(long flag) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The holder may write the public fields directly, so every pass reads them all.
        VisibilityBindingAdapters.setViewVisibility(tvTag, showTag);
        VisibilityBindingAdapters.setViewVisibility(tvDelete, showDelete);
        bindClick(tvDelete, 0);
        bindClick(tvTag, 1);
        bindClick(llReply, 2);
        bindClick(llLike, 3);
        bindClick(ivMore, 6);
    }

    private void bindClick(View view, int position) {
        view.setOnClickListener(v -> {
            ItemClickListener listener = commentUser;
            if (listener != null) {
                listener.onClick(position);
            }
        });
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
