/*
 * Abstract holder for a large game info layout. It keeps final references to the header, info and
 * bottom sections, the two icons, the tag row and the text views, plus the bindable game info. A
 * subclass implements setGameInfo to copy that data into the views. Instances come from the static
 * inflate methods, which pick the concrete class from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.details.GameInfoResult;

public abstract class GameInfoLargeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView gameTypeText;

  @NonNull
  public final TextView gameSizeText;

  @NonNull
  public final TextView downloadCountText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  public GameInfoResult mGameInfo;

  /**
   * The views arrive already resolved and are only stored. The base ViewDataBinding receives the
   * component, the root and the count of observed fields.
   */
  public GameInfoLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout infoLayout, ConstraintLayout bottomLayout,
      ImageView gameIcon, ImageView giftIcon, LinearLayout tagLayout, TextView gameNameText,
      TextView gameTypeText, TextView gameSizeText, TextView downloadCountText, TextView scoreText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.bottomLayout = bottomLayout;
    this.gameIcon = gameIcon;
    this.giftIcon = giftIcon;
    this.tagLayout = tagLayout;
    this.gameNameText = gameNameText;
    this.gameTypeText = gameTypeText;
    this.gameSizeText = gameSizeText;
    this.downloadCountText = downloadCountText;
    this.scoreText = scoreText;
    this.descriptionText = descriptionText;
  }

  public abstract void setGameInfo(@Nullable GameInfoResult gameInfo);

  @NonNull
  public static GameInfoLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default binding component set for the whole app.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameInfoLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and attachToRoot false, so the returned root has no
    // parent and the caller must add it to a view tree.
    return ViewDataBinding.<GameInfoLargeBinding>inflateInternal(inflater, R.layout.layout_game_info_activity_large, null, false, component);
  }
}
