/*
 * Binds the item_home_page_activity layout, an image and two texts, to a BannerTitleViewModel held
 * in mBean. Callers inflate it through the static methods and then pass the model to setBean,
 * which a subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

import app.home.content.viewmodel.BannerTitleViewModel;

public abstract class ItemHomePageActivityBinding
    extends ViewDataBinding {
  /**
   * Stays null until setBean is called.
   */
  @Bindable
  public BannerTitleViewModel mBean;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView secondText;

  public ItemHomePageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView imageView, TextView textView, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.secondText = secondText;
  }

  /**
   * Abstract here; a concrete subclass implements it.
   */
  public abstract void setBean(@Nullable BannerTitleViewModel bean);

  @NonNull
  public static ItemHomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies the default component, so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_home_page_activity under root and returns its binding, attaching it
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemHomePageActivityBinding>inflateInternal(inflater, R.layout.item_home_page_activity, root, attachToRoot, component);
  }
}
