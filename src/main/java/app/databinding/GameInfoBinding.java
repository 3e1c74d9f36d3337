/*
 * Exposes the views of the game header as final fields and holds the GameInfoResult those views
 * are bound from. Data flows in through setGameInfo, which is abstract here, so a subclass decides
 * how a new result is stored and pushed to the views. getGameInfo reads the mGameInfo field back.
 * The included score section is kept as its own LayoutGameScoreBinding rather than as a plain
 * view, so its inner views are reached one level down through layoutScore.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.zero.bean.details.GameInfoResult;
import com.dalsalor.zero.main.home.view.TagLinearLayout;

/**
 * Abstract binding of layout/layout_game_info_header: the game header (background, icon, name with
 * the BT mark, tag line, coloured tags, the included score, the open-server strip and the content
 * column). GameInfoBindingImpl binds the views from a GameInfoResult.
 */
public abstract class GameInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clGame;

    @NonNull
    public final ConstraintLayout clScore;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clOpenServer;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final RoundImageView ivIcon;

    @NonNull
    public final ImageView ivOpenServerArrowTips;

    @NonNull
    public final ImageView ivOpenServerTips;

    @NonNull
    public final TagLinearLayout layoutGameName;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvTags;

    /**
     * Included layout: the score section's views are fields of this nested binding, reached as
     * layoutScore.someView rather than directly on this class.
     */
    @NonNull
    public final LayoutGameScoreBinding layoutScore;

    @NonNull
    public final OrderLayout olGameTags;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvOpenServerTips;

    /**
     * ViewFlipper shows one child view at a time and can switch between its children.
     */
    @NonNull
    public final ViewFlipper viewOpenServer;

    /**
     * Protected, so outside code reads and writes it through getGameInfo and setGameInfo rather
     * than touching the field directly.
     */
    @Bindable
    protected GameInfoResult mGameInfo;

    protected GameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clGame, ConstraintLayout clScore, ConstraintLayout clRoot,
            ConstraintLayout clOpenServer, ImageView ivBackground, RoundImageView ivIcon,
            ImageView ivOpenServerArrowTips, ImageView ivOpenServerTips, TagLinearLayout layoutGameName,
            LinearLayout llContainer, TextView tvTags, LayoutGameScoreBinding layoutScore,
            OrderLayout olGameTags, TextView tvGameName, TextView tvOpenServerTips,
            ViewFlipper viewOpenServer) {
        // Super call comes first, as Java requires; ViewDataBinding keeps the binding component,
        // the root view and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.clGame = clGame;
        this.clScore = clScore;
        this.clRoot = clRoot;
        this.clOpenServer = clOpenServer;
        this.ivBackground = ivBackground;
        this.ivIcon = ivIcon;
        this.ivOpenServerArrowTips = ivOpenServerArrowTips;
        this.ivOpenServerTips = ivOpenServerTips;
        this.layoutGameName = layoutGameName;
        this.llContainer = llContainer;
        this.tvTags = tvTags;
        this.layoutScore = layoutScore;
        this.olGameTags = olGameTags;
        this.tvGameName = tvGameName;
        this.tvOpenServerTips = tvOpenServerTips;
        this.viewOpenServer = viewOpenServer;
    }

    /**
     * May receive null, so an implementation must handle clearing the header as well as filling
     * it.
     */
    public abstract void setGameInfo(@Nullable GameInfoResult gameInfo);

    @Nullable
    public GameInfoResult getGameInfo() {
        // Returns the held instance itself, or null if nothing has been assigned.
        return mGameInfo;
    }
}
