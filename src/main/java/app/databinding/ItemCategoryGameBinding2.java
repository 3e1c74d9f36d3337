/*
 * Declares the views of a category game row and two bindable values for data binding: a
 * CategoryGameBean and a Boolean selected state. The values are set through the abstract
 * setCategoryGame and setFlag, which a concrete subclass implements. This class only stores the
 * view references passed to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.zero.bean.category.CategoryGameBean;

public abstract class ItemCategoryGameBinding2
    extends ViewDataBinding {
  @Bindable
  public CategoryGameBean mGameBean;

  /**
   * A boxed Boolean, so null is possible as well as true and false.
   */
  @Bindable
  public Boolean mSelected;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundImageView roundIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tipText;

  /**
   * The view arguments are stored in the order they are declared; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ItemCategoryGameBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                     OrderLayout orderLayout, ImageView icon,
                                     RoundImageView roundIcon, LinearLayout container,
                                     TextView nameText, ImageView badge, TextView labelText,
                                     TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.icon = icon;
    this.roundIcon = roundIcon;
    this.container = container;
    this.nameText = nameText;
    this.badge = badge;
    this.labelText = labelText;
    this.tipText = tipText;
  }

  public abstract void setCategoryGame(@Nullable CategoryGameBean gameBean);

  /**
   * Receives the value meant for mSelected.
   */
  public abstract void setFlag(@Nullable Boolean selected);
}
