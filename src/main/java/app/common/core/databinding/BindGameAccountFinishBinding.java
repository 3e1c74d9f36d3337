/*
 * View binding of the bind-success page. inflate builds the layout and hands it to bind, which
 * looks up the finish button and wraps it together with the root.
 */
package app.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.huli.R;

/**
 * Binding of layout/bind_game_account_finish: the "bind success" page and its finish button.
 */
public final class BindGameAccountFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFinish;

  private BindGameAccountFinishBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFinish) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindGameAccountFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindGameAccountFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only on request; a null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.bind_game_account_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindGameAccountFinishBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break jumps to the throw below; only a found button returns.
    missingId: {
      id = R.id.btn_finish;
      TextView btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException.
      return new BindGameAccountFinishBinding((LinearLayout) rootView, btnFinish);
    }
    // id still holds the id that was not found, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
