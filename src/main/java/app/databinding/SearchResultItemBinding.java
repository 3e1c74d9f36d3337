/*
 * Abstract binding for a search result row. It holds a cover image, a round avatar, a tag layout,
 * an order layout, a content container and four texts, two of them marquee texts, plus the
 * bindable item model. A subclass implements setItem to map the model onto these views. The static
 * inflate methods create it from the result row layout.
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

public abstract class SearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TagLinearLayout tagLayout;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MarqueeTextView nameText;

  @Bindable
  public GameItemViewModel mItem;

  /**
   * All nine views arrive already resolved and are stored unchanged; the base receives the
   * component, root and observed field count.
   */
  public SearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, RoundImageView avatarImage, TagLinearLayout tagLayout,
      OrderLayout orderLayout, ConstraintLayout contentLayout, MarqueeTextView titleText,
      TextView priceText, TextView subtitleText, MarqueeTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.tagLayout = tagLayout;
    this.orderLayout = orderLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
  }

  public abstract void setItem(@Nullable GameItemViewModel item);

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default binding component; root and attachToRoot pass through to
    // inflation unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is returned unattached, as adapters that add rows themselves
    // expect.
    return ViewDataBinding.<SearchResultItemBinding>inflateInternal(inflater, R.layout.item_sarch_result, root, attachToRoot, component);
  }
}
