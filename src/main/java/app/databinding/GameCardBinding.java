/*
 * Holds the views of a game card layout as final fields, plus the GameItemViewModel that the
 * layout binds to. A concrete ViewDataBinding subclass passes every view into the constructor. The
 * constructor forwards the binding arguments to the superclass and then stores each view, so
 * callers reach the views directly instead of looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.zero.custom.MarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.zero.main.home.view.TagLinearLayout;

import app.search.item.GameItemViewModel;

public abstract class GameCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TagLinearLayout tagLayout;

    @NonNull
    public final OrderLayout orderLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final MarqueeTextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final MarqueeTextView subtitleText;

    @Bindable
    public GameItemViewModel mItem;

    public GameCardBinding(Object localFieldCount, View root, int localFieldCount0,
            ImageView coverImage, RoundImageView avatarImage, TagLinearLayout tagLayout,
            OrderLayout orderLayout, LinearLayout infoLayout, MarqueeTextView nameText,
            TextView priceText, TextView descText, MarqueeTextView subtitleText) {
        // The three leading arguments go to ViewDataBinding unchanged, and Java requires this
        // super call before any view field is assigned.
        super(localFieldCount, root, localFieldCount0);
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.tagLayout = tagLayout;
        this.orderLayout = orderLayout;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.descText = descText;
        this.subtitleText = subtitleText;
    }
}
