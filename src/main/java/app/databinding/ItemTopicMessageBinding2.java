package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.details.GameCommentResultBean;
import com.dalsalor.zero.custom.SourceView;

import app.home.callback.ItemClickListener;

import java.util.List;

/**
 * Binding of layout/item_topic_message (callers: GameTopicAdapter and CommentViewHolder through
 * ItemTopicMessageBinding): one comment row. The comment gives the avatar, nickname, content,
 * time, reply and like counts, and which of the two reply previews show; showTag cuts the content
 * to five lines and shows the more button, showDelete shows the reply total, expanded shows the
 * delete action. Clicks go to commentUser by position: 0 delete, 1 more, 2 replies (the reply
 * button or the reply total), 3 like, 4 avatar, 5 the row, 6 the more icon (report).
 */
public class ItemTopicMessageBinding2 extends ItemTopicMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 17);
        sViewsWithIds.put(R.id.iv_like, 18);
        sViewsWithIds.put(R.id.iv_reply, 19);
        sViewsWithIds.put(R.id.sv_source, 20);
        sViewsWithIds.put(R.id.v_divider, 21);
        sViewsWithIds.put(R.id.v_line, 22);
    }

    public ItemTopicMessageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root in 0, the bound views binding_1 to binding_16, and the id views in 17
        // to 22. The reply previews (binding_11, binding_12) are also looked up by id in the
        // parent class as tvReplay1 and tvReplay2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemTopicMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[17]
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (SourceView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (View) bindings[21]
            , (View) bindings[22]
            );
        this.clMain.setTag(null);
        this.clRoot.setTag(null);
        this.ivMore.setTag(null);
        this.ivRoundAvatar.setTag(null);
        this.llAction.setTag(null);
        this.llLike.setTag(null);
        this.llReply.setTag(null);
        this.tvContent.setTag(null);
        this.tvDelete.setTag(null);
        this.tvFloor.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvName.setTag(null);
        this.tvReplay1.setTag(null);
        this.tvReplay2.setTag(null);
        this.tvReplyCount.setTag(null);
        this.tvTag.setTag(null);
        this.tvTime.setTag(null);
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
        boolean variableSet = true;
        // Ids from the mapper's list: 39 topicComment, 31 showMore, 46 visibleTag, 29 showDelete,
        // 26 onItemClick.
        if (39 == variableId) {
            setComment((GameCommentResultBean) variable);
        }
        else if (31 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (46 == variableId) {
            setShowTag((boolean) variable);
        }
        else if (29 == variableId) {
            setShowDelete((boolean) variable);
        }
        else if (26 == variableId) {
            setCommentUser((ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable GameCommentResultBean Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setShowTag(boolean ShowTag) {
        this.mShowTag = ShowTag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setShowDelete(boolean ShowDelete) {
        this.mShowDelete = ShowDelete;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setCommentUser(@Nullable ItemClickListener CommentUser) {
        this.mCommentUser = CommentUser;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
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
        GameCommentResultBean comment = mComment;
        boolean expanded = mExpanded;
        boolean showTag = mShowTag;
        boolean showDelete = mShowDelete;
        ItemClickListener commentUser = mCommentUser;
        String commentHeadImg = null;
        String commentNickname = null;
        String commentContent = null;
        String commentCreateTime = null;
        String commentReplyNum = null;
        String commentLikeNum = null;
        int commentReplyCount = 0;

        if ((dirtyFlags & 0x21L) != 0) {
                // With a null comment every text is cleared and both reply previews are hidden.
                if (comment != null) {
                    commentHeadImg = comment.getHeadImg();
                    commentNickname = comment.getNickname();
                    commentContent = comment.getContent();
                    commentCreateTime = comment.getCreateTime();
                    commentReplyNum = String.valueOf(comment.getReplyNum());
                    commentLikeNum = comment.getLikeNum();
                    List<GameCommentResultBean> commentDataList = comment.getDataList();
                    commentReplyCount = commentDataList != null ? commentDataList.size() : 0;
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ImageBindingAdapter.loadImage(this.ivRoundAvatar, commentHeadImg);
            TextViewBindingAdapter.setText(this.tvName, commentNickname);
            TextViewBindingAdapter.setText(this.tvTime, commentContent);
            TextViewBindingAdapter.setText(this.tvContent, commentCreateTime);
            TextViewBindingAdapter.setText(this.tvReplyCount, commentReplyNum);
            TextViewBindingAdapter.setText(this.tvLikeCount, commentLikeNum);
            // The holder writes the first two replies into these; a row with fewer replies must
            // not keep a recycled row's text.
            VisibilityBindingAdapters.setViewVisibility(this.tvReplay1, commentReplyCount > 0);
            VisibilityBindingAdapters.setViewVisibility(this.tvReplay2, commentReplyCount > 1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Content over five lines is cut to five until the more button (click 1) clears
            // showTag.
            this.tvTime.setMaxLines(showTag ? 5 : Integer.MAX_VALUE);
            VisibilityBindingAdapters.setViewVisibility(this.tvFloor, showTag);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            VisibilityBindingAdapters.setViewVisibility(this.tvTag, showDelete);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            VisibilityBindingAdapters.setViewVisibility(this.llAction, expanded);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Without a listener the views take no clicks from this binding.
            this.tvDelete.setOnClickListener(commentUser == null ? null : v -> commentUser.onClick(0));
            this.tvFloor.setOnClickListener(commentUser == null ? null : v -> commentUser.onClick(1));
            this.llReply.setOnClickListener(commentUser == null ? null : v -> commentUser.onClick(2));
            this.tvTag.setOnClickListener(commentUser == null ? null : v -> commentUser.onClick(2));
            this.llLike.setOnClickListener(commentUser == null ? null : v -> commentUser.onClick(3));
            this.ivRoundAvatar.setOnClickListener(commentUser == null ? null : v -> commentUser.onClick(4));
            this.clMain.setOnClickListener(commentUser == null ? null : v -> commentUser.onClick(5));
            this.ivMore.setOnClickListener(commentUser == null ? null : v -> commentUser.onClick(6));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): expanded
        flag 2 (0x4L): showTag
        flag 3 (0x8L): showDelete
        flag 4 (0x10L): commentUser
        flag 5 (0x20L): null
    flag mapping end*/
}
