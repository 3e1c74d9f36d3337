package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.gift.MyGiftBean;

/**
 * Binding for one entry in the gift list, with the gift bean as its only variable.
 */
public abstract class MyGiftItemBinding extends ViewDataBinding {

  @Bindable public MyGiftBean mGift;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView copy;

  /**
   * Only stores the views. mGift stays null until a subclass sets it.
   */
  public MyGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView priceText, RoundImageView image,
      TextView countText, TextView copy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.image = image;
    this.countText = countText;
    this.copy = copy;
  }

  public abstract void setGift(@Nullable MyGiftBean gift);

  /**
   * Returns mGift as it stands, which may be null.
   */
  @Nullable
  public MyGiftBean getGift() {
    return mGift;
  }

  @NonNull
  public static MyGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. The four-argument overload is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // item_my_gift must be bound to this class, or the returned object will not have this type.
    return ViewDataBinding.<MyGiftItemBinding>inflateInternal(inflater, R.layout.item_my_gift, root, attachToRoot, component);
  }
}
