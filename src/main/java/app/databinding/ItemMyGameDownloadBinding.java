/*
 * View binding for the item_my_game_download row, with no data variables. inflate creates the
 * layout and passes its root to bind. bind looks up each child by id and builds the binding only
 * if all eight are found; otherwise it throws, naming the first id that was missing. The root
 * itself must be a RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.main.download.DownloadButton;

/**
 * The class is final and is built only from views that were found, so every field is non-null once
 * an instance exists.
 */
public final class ItemMyGameDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final ImageView networkIcon;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  public ItemMyGameDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull DownloadButton downloadButton, @NonNull RoundImageView iconImage,
      @NonNull ImageView networkIcon, @NonNull LinearLayout downloadLayout,
      @NonNull TextView nameText, @NonNull TextView progressText, @NonNull TextView sizeText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconImage = iconImage;
    this.networkIcon = networkIcon;
    this.downloadLayout = downloadLayout;
    this.nameText = nameText;
    this.progressText = progressText;
    this.sizeText = sizeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // adding it afterwards keeps that root available for bind. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_my_game_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.btn_download;
      DownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_net;
      ImageView networkIcon = rootView.findViewById(id);
      if (networkIcon == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout downloadLayout = rootView.findViewById(id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemMyGameDownloadBinding((RelativeLayout) rootView, downloadButton, iconImage,
          networkIcon, downloadLayout, nameText, progressText, sizeText, statusText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
