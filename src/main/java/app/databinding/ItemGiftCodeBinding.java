/*
 * Gives typed access to the title, the root layout and two text views of the item_gift_code
 * layout. It has no bindable variables, so the binding only serves to reach views. The static
 * inflate methods create it from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

public abstract class ItemGiftCodeBinding
    extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public ItemGiftCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleText, RelativeLayout rootLayout, TextView primaryText,
                                TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static ItemGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_gift_code and returns the binding for it;
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ItemGiftCodeBinding>inflateInternal(inflater, R.layout.item_gift_code, root, attachToRoot, component);
  }
}
