/*
 * View binding of the account picker page. bind looks up the list and the no-bind button under the
 * root and wraps them, and inflate builds the layout and goes through bind.
 */
package app.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.huli.R;

/**
 * Binding of layout/select_game_account: the game accounts to pick from and the "don't bind" button.
 */
public final class SelectGameAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnNoBind;

  private SelectGameAccountBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView btnNoBind) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.btnNoBind = btnNoBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGameAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGameAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; it must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.select_game_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGameAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order and id is overwritten before each one, so the first missing view
      // decides the message.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if the list is present but the button is not, id is left at btn_no_bind when the
      // break runs.
      id = R.id.btn_no_bind;
      TextView btnNoBind = rootView.findViewById(id);
      if (btnNoBind == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast needs a LinearLayout root.
      return new SelectGameAccountBinding((LinearLayout) rootView, recyclerView, btnNoBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
