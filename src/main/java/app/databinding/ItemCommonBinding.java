/*
 * Holds the four views of a simple row (an image, a title, a subtitle and a divider) as a data
 * binding with no variables and no inflate helper of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonBinding
    extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final View divider;

  /**
   * Each view passed in is kept as a final field, and the first three arguments go straight to
   * ViewDataBinding.
   */
  public ItemCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView imageView, TextView titleText, TextView subText,
                              View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subText = subText;
    this.divider = divider;
  }
}
