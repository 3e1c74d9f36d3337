/*
 * Abstract binding for a game category item that holds ten typed view references and two bindable
 * values: a checked flag and a category game bean.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.zero.bean.category.CategoryGameBean;

public abstract class GameCategoryItemBinding extends ViewDataBinding {

  /**
   * Boxed Boolean, so it can be null as well as true or false, and any code that reads it has to
   * handle null.
   */
  @Bindable public Boolean mChecked;

  /**
   * Game shown by this item. Both bindable fields are public and have no setter here, so the value
   * is simply stored.
   */
  @Bindable public CategoryGameBean mCategoryGame;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final CardView cardView;

  /**
   * Stores each view as given. The caller must keep this argument order: imageView and badgeImage
   * are both ImageView, and titleText, nameText and tagText are all TextView, so a swap would
   * still compile.
   */
  public GameCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ImageView imageView, RoundImageView roundImage,
      LinearLayout container, TextView titleText, ImageView badgeImage, FrameLayout frameLayout,
      TextView nameText, TextView tagText, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.imageView = imageView;
    this.roundImage = roundImage;
    this.container = container;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.frameLayout = frameLayout;
    this.nameText = nameText;
    this.tagText = tagText;
    this.cardView = cardView;
  }
}
