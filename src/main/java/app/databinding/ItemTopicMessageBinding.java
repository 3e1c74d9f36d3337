/*
 * Abstract binding for one topic-comment list item. It holds the item's views and five bindable
 * variables: the comment bean, the expanded flag, the tag and delete flags, and a click listener;
 * a subclass implements their setters. The constructor takes most views as arguments but looks up
 * tvReplay1 and tvReplay2 itself by id on the root. Plain getters return the stored variable
 * fields, and inflate always builds from item_topic_message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.details.GameCommentResultBean;
import com.dalsalor.zero.custom.SourceView;
import app.home.callback.ItemClickListener;

public abstract class ItemTopicMessageBinding extends ViewDataBinding {

  /**
   * 根布局
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * 功能区啊
   */
  @NonNull
  public final LinearLayout llAction;

  /**
   * Main content container, passed in and stored unchanged.
   */
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * 头像
   */
  @NonNull
  public final ImageView ivAvatar;

  /**
   * 圆角头像
   */
  @NonNull
  public final RoundImageView ivRoundAvatar;

  /**
   * 点赞图标容器
   */
  @NonNull
  public final ImageView ivLike;

  /**
   * 回复图标容器
   */
  @NonNull
  public final ImageView ivReply;

  /**
   * 更多图标容器
   */
  @NonNull
  public final ImageView ivMore;

  /**
   * Containers for the reply and like icons and counts, stored as passed.
   */
  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llLike;

  /**
   * 来源标签
   */
  @NonNull
  public final SourceView svSource;

  /**
   * 名字
   */
  @NonNull
  public final TextView tvName;

  /**
   * 最新回复时间
   */
  @NonNull
  public final TextView tvTime;

  /**
   * 内容
   */
  @NonNull
  public final TextView tvContent;

  /**
   * 回复数量
   */
  @NonNull
  public final TextView tvReplyCount;

  /**
   * 点赞数量
   */
  @NonNull
  public final TextView tvLikeCount;

  /**
   * 楼层序号
   */
  @NonNull
  public final TextView tvFloor;

  /**
   * 被标记的标签
   */
  @NonNull
  public final TextView tvTag;

  /**
   * 删除按钮
   */
  @NonNull
  public final TextView tvDelete;

  /**
   * 分割线
   */
  @NonNull
  public final View vDivider;

  /**
   * A second line view, separate from vDivider.
   */
  @NonNull
  public final View vLine;

  /**
   * The current comment bean. getComment returns it as stored, and it may be null.
   */
  @Bindable
  public GameCommentResultBean mComment;

  @Bindable
  public boolean mExpanded;

  @Bindable
  public boolean mShowTag;

  @Bindable
  public boolean mShowDelete;

  /**
   * Listener supplied through setCommentUser. getCommentUser returns it unchanged, and it may be
   * null.
   */
  @Bindable
  public ItemClickListener mCommentUser;

  /**
   * These two are filled by id lookup in the constructor, not by arguments.
   */
  @NonNull
  public final TextView tvReplay1;

  @NonNull
  public final TextView tvReplay2;

  /**
   * Arguments are positional. timeMessageTv, numMessageTv and dianzanMessageTv fill tvContent,
   * tvReplyCount and tvLikeCount in that order, so a caller must pass views in exactly this
   * sequence.
   */
  public ItemTopicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, LinearLayout llAction, ConstraintLayout clMain,
      ImageView ivAvatar, RoundImageView ivRoundAvatar, ImageView ivLike, ImageView ivReply,
      ImageView ivMore, LinearLayout llReply, LinearLayout llLike, SourceView svSource,
      TextView tvName, TextView tvTime, TextView timeMessageTv, TextView numMessageTv,
      TextView dianzanMessageTv, TextView tvFloor, TextView tvTag, TextView tvDelete,
      View vDivider, View vLine) {
    // The base class keeps the root and the count of observed local fields. Every view argument is
    // then stored in its field as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.llAction = llAction;
    this.clMain = clMain;
    this.ivAvatar = ivAvatar;
    this.ivRoundAvatar = ivRoundAvatar;
    this.ivLike = ivLike;
    this.ivReply = ivReply;
    this.ivMore = ivMore;
    this.llReply = llReply;
    this.llLike = llLike;
    this.svSource = svSource;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvContent = timeMessageTv;
    this.tvReplyCount = numMessageTv;
    this.tvLikeCount = dianzanMessageTv;
    this.tvFloor = tvFloor;
    this.tvTag = tvTag;
    this.tvDelete = tvDelete;
    this.vDivider = vDivider;
    this.vLine = vLine;
    // findViewById searches the root's subtree and returns null when no view has that id, so these
    // fields reflect whatever the inflated layout contains.
    this.tvReplay1 = _root.findViewById(R.id.tv_replay1);
    this.tvReplay2 = _root.findViewById(R.id.tv_replay2);
  }

  @NonNull
  public static ItemTopicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to item_topic_message, so this always yields a binding for that
    // layout.
    return ViewDataBinding.<ItemTopicMessageBinding>inflateInternal(inflater, R.layout.item_topic_message, root, attachToRoot, component);
  }

  /**
   * 设置评论数据
   * @param comment 评论数据
   */
  public abstract void setComment(@Nullable GameCommentResultBean comment);

  /**
   * 设置显示模式
   * @param expanded 扩展模式
   */
  public abstract void setExpanded(boolean expanded);

  /**
   * Returns mExpanded as stored. It is not read back from any view. The get* accessors below let
   * Kotlin callers read and write these variables as properties, through the setters.
   */
  public boolean isExpanded() { return mExpanded; }

  @Nullable
  public GameCommentResultBean getComment() { return mComment; }

  /**
   * Returns the same field as isExpanded.
   */
  public boolean getExpanded() { return mExpanded; }

  /**
   * Returns the stored flag for the tag label.
   */
  public boolean getShowTag() { return mShowTag; }

  /**
   * Returns the stored flag for the delete button.
   */
  public boolean getShowDelete() { return mShowDelete; }

  @Nullable
  public ItemClickListener getCommentUser() { return mCommentUser; }

  /**
   * 设置是否显示标签
   * @param showTag 显示标签
   */
  public abstract void setShowTag(boolean showTag);

  /**
   * 设置是否显示删除按钮
   * @param showDelete true显示 false隐藏
   */
  public abstract void setShowDelete(boolean showDelete);

  /**
   * Receives the click listener for the comment's user. A null value is allowed.
   */
  public abstract void setCommentUser(@Nullable ItemClickListener commentUser);
}
