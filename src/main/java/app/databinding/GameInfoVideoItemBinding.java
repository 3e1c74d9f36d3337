/*
 * View binding for a video item whose root is a CardView holding one player view. inflate builds
 * the layout detached, attaches it if asked, and passes the root to bind, which finds the player
 * by id or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.dkplayer.DkPlayerView;

public final class GameInfoVideoItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final DkPlayerView videoPlayer;

  public GameInfoVideoItemBinding(@NonNull CardView rootView, @NonNull CardView cardViewRoot,
      @NonNull DkPlayerView videoPlayer) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoVideoItemBinding bind(@NonNull View rootView) {
    // The root is itself the card, so it fills both rootView and cardViewRoot; a root of any other
    // type throws ClassCastException.
    CardView cardViewRoot = (CardView) rootView;

    int id;
    // A failed lookup breaks out of this block to the error path, where id still holds the id that
    // was not found.
    missingId: {
      id = R.id.dkVideo;
      DkPlayerView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new GameInfoVideoItemBinding((CardView) rootView, cardViewRoot, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GameInfoVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, and bind
    // needs that root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game_info_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
