/*
 * Binds the item_search_popular_game layout to a GameItemViewModel held in mBean. It exposes an
 * image, an icon, a tag layout, an order layout, the container and four texts, two of which are
 * MarqueeTextView. A caller inflates it through the static methods and then hands over the model
 * with setBean, which a concrete subclass implements. This class itself only stores the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.MarqueeTextView;
import com.dalsalor.zero.main.home.view.TagLinearLayout;

import app.search.item.GameItemViewModel;

public abstract class ItemSearchPopularGameBinding
    extends ViewDataBinding {
  /**
   * Null until setBean runs.
   */
  @Bindable
  public GameItemViewModel mBean;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final TagLinearLayout tagLayout;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MarqueeTextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final MarqueeTextView titleText;

  /**
   * Each view argument is stored unchanged in its final field, in declaration order.
   */
  public ItemSearchPopularGameBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, ImageView imageView,
                                         RoundImageView iconImage, TagLinearLayout tagLayout,
                                         OrderLayout orderLayout, ConstraintLayout container,
                                         MarqueeTextView nameText, TextView priceText,
                                         TextView subText, MarqueeTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.iconImage = iconImage;
    this.tagLayout = tagLayout;
    this.orderLayout = orderLayout;
    this.container = container;
    this.nameText = nameText;
    this.priceText = priceText;
    this.subText = subText;
    this.titleText = titleText;
  }

  public abstract void setBean(@Nullable GameItemViewModel bean);

  @NonNull
  public static ItemSearchPopularGameBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchPopularGameBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_search_popular_game, attaching it to root only when
    // attachToRoot is true, and returns the binding.
    return ViewDataBinding.<ItemSearchPopularGameBinding>inflateInternal(inflater, R.layout.item_search_popular_game, root, attachToRoot, component);
  }
}
