/*
 * Declares the view fields, two bindable variables and inflate entry points for a game comment
 * header. Callers inflate item_game_comment_header and receive a subclass instance whose
 * constructor was given each view. They then supply the GameCommentBean and an
 * OnOptionClickListener through the abstract setters, which the concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.details.GameCommentBean;
import com.dalsalor.zero.custom.LoadingView;
import com.dalsalor.zero.main.game.adapter.viewholder.GameCommentHeaderViewHolder;

public abstract class GameCommentHeaderBinding extends ViewDataBinding {
	@Bindable
	public GameCommentBean comment;

	@Bindable
	public GameCommentHeaderViewHolder.OnOptionClickListener headerHandler;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final LoadingView loadingView;

	@NonNull
	public final LinearLayout tagContainer;

	@NonNull
	public final LinearLayout buttonContainer;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView likeText;

	@NonNull
	public final TextView replyText;

	@NonNull
	public final TextView timeText;

	@NonNull
	public final TextView contentText;

	@NonNull
	public final TextView scoreText;

	@NonNull
	public final TextView userText;

	/** The sort selector; the sort popup drops down from it. */
	@NonNull
	public final LinearLayout llSelectType;

	/**
	 * Stores each view it receives. _localFieldCount tells ViewDataBinding how many observable
	 * registration slots to reserve.
	 */
	public GameCommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, LoadingView loadingView, LinearLayout tagContainer, LinearLayout buttonContainer, TextView titleText, TextView likeText, TextView replyText, TextView timeText, TextView contentText, TextView scoreText, TextView userText, LinearLayout llSelectType) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.loadingView = loadingView;
		this.tagContainer = tagContainer;
		this.buttonContainer = buttonContainer;
		this.titleText = titleText;
		this.likeText = likeText;
		this.replyText = replyText;
		this.timeText = timeText;
		this.contentText = contentText;
		this.scoreText = scoreText;
		this.userText = userText;
		this.llSelectType = llSelectType;
	}

	/**
	 * Uses the default DataBindingComponent that DataBindingUtil holds.
	 */
	@NonNull
	public static GameCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates R.layout.item_game_comment_header and returns the binding attached to it. The view
	 * is added to root only when attachToRoot is true and root is non-null.
	 */
	@Deprecated
	@NonNull
	public static GameCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<GameCommentHeaderBinding>inflateInternal(inflater, R.layout.item_game_comment_header, root, attachToRoot, component);
	}

	/**
	 * The subclass decides how the listener reaches the views. The argument may be null.
	 */
	public abstract void setHeaderHandler(@Nullable GameCommentHeaderViewHolder.OnOptionClickListener headerHandler);

	/**
	 * Accepts null; the subclass decides how the comment is shown.
	 */
	public abstract void setComment(@Nullable GameCommentBean comment);
}
