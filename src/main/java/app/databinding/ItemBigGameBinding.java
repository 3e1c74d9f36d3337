/*
 * Holds typed references to the views of the item_big_game layout, plus a bindable
 * ContentListViewModel, for use with data binding. The static inflate methods inflate that layout
 * through ViewDataBinding and return the binding. A concrete subclass implements setItem, which is
 * how a caller hands over the model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.tabs.TabLayout;

import app.home.content.viewmodel.ContentListViewModel;

public abstract class ItemBigGameBinding
    extends ViewDataBinding {
  /**
   * The bindable variable that the layout reads; getItem returns it as is, and it is null until it
   * is set.
   */
  @Bindable
  public ContentListViewModel mItem;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  public ItemBigGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView cardView, LinearLayout container, OrderLayout orderLayout,
                               RecyclerView recyclerView, TabLayout tabLayout, TextView firstText,
                               TextView secondText, TextView thirdText, TextView fourthText,
                               View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.orderLayout = orderLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    // Unlike the other views, viewClick is not a constructor argument; it is looked up under the
    // root by R.id.view_click, and because it is a final field it has to be assigned here in the
    // constructor.
    this.viewClick = _root.findViewById(R.id.view_click);
  }

  @NonNull
  public final View viewClick;

  @Nullable
  public ContentListViewModel getItem() {
    return mItem;
  }

  /**
   * Abstract here; the concrete binding subclass implements it.
   */
  public abstract void setItem(@Nullable ContentListViewModel item);

  @NonNull
  public static ItemBigGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Passes whatever component DataBindingUtil holds as its default (null unless one has been
    // set) to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_big_game, attaching it to root only when attachToRoot
    // is true, and returns the binding created for that layout, typed as this class.
    return ViewDataBinding.<ItemBigGameBinding>inflateInternal(inflater, R.layout.item_big_game, root, attachToRoot, component);
  }
}
