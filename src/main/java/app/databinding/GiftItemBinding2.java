/*
 * Abstract binding for a gift row. It holds two text views passed in, a third looked up by id, and
 * the bindable gift item model. A subclass implements setGiftItem, and the static inflate methods
 * create it from its row layout.
 */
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

import com.dalsalor.huli.R;

import app.gift.viewmodel2.GiftItemViewModel;

public abstract class GiftItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView giftNameText;

  @NonNull
  public final TextView giftCountText;

  @Bindable
  public GiftItemViewModel mGiftItem;

  public GiftItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giftNameText, TextView giftCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftNameText = giftNameText;
    this.giftCountText = giftCountText;
    // Unlike the other two text views, tvGet is found by id under the root. Because it is final,
    // it must be assigned in this constructor even though it is declared below.
    this.tvGet = _root.findViewById(R.id.tv_get);
  }

  @NonNull
  public final TextView tvGet;

  @Nullable
  public GiftItemViewModel getGiftItem() {
    return mGiftItem;
  }

  public abstract void setGiftItem(@Nullable GiftItemViewModel giftItem);

  @NonNull
  public static GiftItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component; root and attachToRoot pass straight through to
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftItemBinding2>inflateInternal(inflater, R.layout.item_topic_game_gift, root, attachToRoot, component);
  }
}
