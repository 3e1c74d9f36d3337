/*
 * Abstract binding for a recommended topic row with an image, a container and a title. It declares
 * no bindable variable, so callers fill the views themselves after creating the binding through
 * the static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

public abstract class RecommendTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final LinearLayout topicContainer;

  @NonNull
  public final TextView topicTitle;

  /**
   * The three views are passed in already resolved and are only stored.
   */
  public RecommendTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topicImage, LinearLayout topicContainer, TextView topicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicImage = topicImage;
    this.topicContainer = topicContainer;
    this.topicTitle = topicTitle;
  }

  @NonNull
  public static RecommendTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root, if given, only supplies
    // layout parameters and the caller adds the row later.
    return ViewDataBinding.<RecommendTopicItemBinding>inflateInternal(inflater, R.layout.item_recommend_topic, root, attachToRoot, component);
  }
}
