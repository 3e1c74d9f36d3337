/*
 * Abstract data binding for a home game block, holding its fifteen views and the bound
 * HomeGameViewModel. The constructor only stores the views that a concrete subclass hands it.
 * setViewModel is left abstract, so how the model reaches the views is decided in that subclass.
 * mViewModel is the shared state: it is protected for the subclass to write, and getViewModel
 * reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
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
import com.dalsalor.zero.custom.MarqueeTextView;
import com.dalsalor.zero.main.home.view.TagLinearLayout;

import app.home.content.viewmodel.HomeGameViewModel;

/**
 * Abstract binding of layout/layout_banner_game: the game block under a home banner (name, BT
 * mark, tag words, open-server time, coloured tags, score, one recommendation or a flipper of
 * them). LayoutBannerGameBinding binds the views from a HomeGameViewModel.
 */
public abstract class BaseGameDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flRecommendSingle;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivBannerRank;

    @NonNull
    public final ImageView ivBtGame;

    @NonNull
    public final ImageView ivRecommend;

    @NonNull
    public final TagLinearLayout layoutGameName;

    @NonNull
    public final OrderLayout olGameTags;

    @NonNull
    public final ConstraintLayout clRecommendList;

    @NonNull
    public final LinearLayout llScored;

    @NonNull
    public final ViewFlipper vfRecommends;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOpenServerTime;

    @NonNull
    public final TextView tvRecommendText;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final MarqueeTextView tvTagList;

    @Bindable
    protected HomeGameViewModel mViewModel;

    protected BaseGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flRecommendSingle, ImageView ivArrow, ImageView ivBannerRank, ImageView ivBtGame,
            ImageView ivRecommend, TagLinearLayout layoutGameName, OrderLayout olGameTags,
            ConstraintLayout clRecommendList, LinearLayout llScored, ViewFlipper vfRecommends,
            TextView tvName, TextView tvOpenServerTime, TextView tvRecommendText, TextView tvScore,
            MarqueeTextView tvTagList) {
        // _localFieldCount sizes the base class's table of observed fields, one slot for each
        // observable the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.flRecommendSingle = flRecommendSingle;
        this.ivArrow = ivArrow;
        this.ivBannerRank = ivBannerRank;
        this.ivBtGame = ivBtGame;
        this.ivRecommend = ivRecommend;
        this.layoutGameName = layoutGameName;
        this.olGameTags = olGameTags;
        this.clRecommendList = clRecommendList;
        this.llScored = llScored;
        this.vfRecommends = vfRecommends;
        this.tvName = tvName;
        this.tvOpenServerTime = tvOpenServerTime;
        this.tvRecommendText = tvRecommendText;
        this.tvScore = tvScore;
        this.tvTagList = tvTagList;
    }

    /**
     * The annotation allows null, so an implementation must cope with clearing the model.
     */
    public abstract void setViewModel(@Nullable HomeGameViewModel viewModel);

    @Nullable
    public HomeGameViewModel getViewModel() {
        // Returns null until a model has been stored.
        return mViewModel;
    }
}
