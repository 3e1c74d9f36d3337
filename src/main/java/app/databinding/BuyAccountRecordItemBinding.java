/*
 * Abstract data binding for a buy-account record item: it keeps typed references to the item's
 * thirteen views and one bindable record bean. Callers get an instance through inflate, and
 * setBuyAccountRecord, implemented by the concrete binding, is how a record reaches the views.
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

import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.buy_account.BuyAccountRecordBean;

public abstract class BuyAccountRecordItemBinding extends ViewDataBinding {

  /**
   * Record shown by this item; it may be null, since setBuyAccountRecord accepts null.
   */
  @Bindable public BuyAccountRecordBean mBuyAccountRecord;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView actionText;

  /**
   * Only stores the views it is given. The caller's argument order must match this one, because
   * the ten TextViews and the two ConstraintLayouts share types, so a swap would still compile.
   */
  public BuyAccountRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout rootLayout, ImageView imageView,
      TextView titleText, TextView priceText, TextView statusText, TextView dateText,
      TextView countText, TextView amountText, TextView nameText, TextView typeText,
      TextView remarkText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.countText = countText;
    this.amountText = amountText;
    this.nameText = nameText;
    this.typeText = typeText;
    this.remarkText = remarkText;
    this.actionText = actionText;
  }

  public abstract void setBuyAccountRecord(@Nullable BuyAccountRecordBean buyAccountRecord);

  @NonNull
  public static BuyAccountRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one; the four-argument
    // overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyAccountRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_buy_account_record, attaches it to root only when attachToRoot
    // is true, and returns the binding for that layout.
    return ViewDataBinding.<BuyAccountRecordItemBinding>inflateInternal(inflater, R.layout.item_buy_account_record, root, attachToRoot, component);
  }
}
