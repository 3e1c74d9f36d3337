/*
 * Declares a binding base for a topic card with an icon, banner, name, description, tag layout,
 * tabs and a RecyclerView, plus a bindable ContentListViewModel item. Ten views arrive through the
 * constructor, while tvMore and viewClick are looked up by id in root inside it. Subclasses
 * implement setItem, and getItem reads the stored item back. Instances come from inflating
 * item_topic_small_game.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.tabs.TabLayout;
import com.dalsalor.zero.main.home.view.TagLinearLayout;

import app.home.content.viewmodel.ContentListViewModel;

public abstract class TopicSmallGameBinding extends ViewDataBinding {

    // views
    @NonNull
    public final  ImageView ivIcon;
    @NonNull
    public final  RoundImageView ivBanner;
    @NonNull
    public final  OrderLayout orderLayout;
    @NonNull
    public final  RecyclerView rvList;
    @NonNull
    public final  TabLayout tabLayout;
    @NonNull
    public final  TagLinearLayout tagLayout;
    @NonNull
    public final  TextView tvName;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final  View vBottom;
    @NonNull
    public final View vDivider;

    // variables
    @Bindable
    public ContentListViewModel mItem;


    /**
     * The parameters end with vDivider and then vBottom, the reverse of the field declaration
     * order, so callers must pass them in this order.
     */
    public TopicSmallGameBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivIcon
        , RoundImageView ivBanner
        , OrderLayout orderLayout
        , RecyclerView rvList
        , TabLayout tabLayout
        , TagLinearLayout tagLayout
        , TextView tvName
        , TextView tvDesc
        , View vDivider
        , View vBottom) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivBanner = ivBanner;
        this.orderLayout = orderLayout;
        this.rvList = rvList;
        this.tabLayout = tabLayout;
        this.tagLayout = tagLayout;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.vDivider = vDivider;
        this.vBottom = vBottom;
        // These two views are searched for by id in root's subtree; findViewById yields null when
        // the id is absent there.
        this.tvMore = root.findViewById(R.id.tv_more);
        this.viewClick = root.findViewById(R.id.view_click);
    }
    /**
     * This field is declared after the constructor but still assigned in it, which Java permits
     * for final fields.
     */
    @NonNull
    public final TextView tvMore;

    @NonNull
    public final View viewClick;

    @Nullable
    public ContentListViewModel getItem() {
        // Returns the field as is; it is null until something assigns it.
        return mItem;
    }

    public abstract void setItem(@Nullable ContentListViewModel Item);

    @NonNull
    public static TopicSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated()
    public static TopicSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<TopicSmallGameBinding>inflateInternal(inflater, R.layout.item_topic_small_game, root, attachToRoot, bindingComponent);
    }
}
