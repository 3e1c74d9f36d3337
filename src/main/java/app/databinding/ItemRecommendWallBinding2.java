/*
 * Binds the item_recommend_wall layout to a RecommendItemViewModel held in mBean. It exposes a
 * cover image, an included title bar, two texts, a divider and a SourceView. The title bar is
 * itself a TitleBarBinding nested inside this one. Callers inflate through the static methods and
 * pass the model to setBean, which a subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.SourceView;

import app.home.content.viewmodel.RecommendItemViewModel;

public abstract class ItemRecommendWallBinding2
    extends ViewDataBinding {
  @Bindable
  public RecommendItemViewModel mBean;

  @NonNull
  public final RoundImageView coverImage;

  /**
   * A child binding for an included layout, not a View; its own views are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final SourceView sourceView;

  /**
   * _localFieldCount is passed to ViewDataBinding as is, and the views, including the nested title
   * bar binding, are kept in final fields.
   */
  public ItemRecommendWallBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      RoundImageView coverImage, TitleBarBinding titleBar,
                                      LinearLayout container, TextView titleText,
                                      TextView subtitleText, View divider, SourceView sourceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleBar = titleBar;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.sourceView = sourceView;
  }

  /**
   * Abstract here; the concrete subclass implements it.
   */
  public abstract void setBean(@Nullable RecommendItemViewModel bean);

  @NonNull
  public static ItemRecommendWallBinding2 inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendWallBinding2 inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is R.layout.item_recommend_wall, and inflateInternal returns the binding
    // created for it.
    return ViewDataBinding.<ItemRecommendWallBinding2>inflateInternal(inflater, R.layout.item_recommend_wall, root, attachToRoot, component);
  }
}
