/*
 * Holds the search preview's tag layout and hot game list through plain view binding, with no data
 * binding state. Inflating creates the view unattached and attaches it afterwards. bind then looks
 * up each required id once; the first one that is absent stops the lookups and is named in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.TagFlowLayout;

/**
 * Binding of layout/fragment_show_pre: the search preview's hot category tags and top hot games (ShowPreFragment).
 */
public final class FragmentShowPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final RecyclerView rvHotGame;

  private FragmentShowPreBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout tagLayout, @NonNull RecyclerView rvHotGame) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.rvHotGame = rvHotGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; a true value with a null parent throws when addView
    // is called.
    View root = inflater.inflate(R.layout.fragment_show_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowPreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the id that was not found. For
    // example, if tag_layout is found but rv_hot_game is not, the message names rv_hot_game.
    missingId: {
      id = R.id.tag_layout;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.rv_hot_game;
      RecyclerView rvHotGame = rootView.findViewById(id);
      if (rvHotGame == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout; any other view fails this cast.
      return new FragmentShowPreBinding((LinearLayout) rootView, tagLayout, rvHotGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
