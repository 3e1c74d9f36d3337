/*
 * View binding for the nickname dialog layout. inflate builds the layout and passes it to bind,
 * which looks up the input and the two buttons by id and keeps them together with the root. A
 * binding is created only when all three views are found.
 */
package app.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.huli.R;

/**
 * Binding of layout/dialog_set_nick_name: the nickname input with its cancel and confirm buttons.
 */
public final class DialogSetNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nickNameInput;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private DialogSetNickNameBinding(@NonNull LinearLayout rootView, @NonNull EditText nickNameInput, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.nickNameInput = nickNameInput;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the parent still supplies its layout params.
    // When attachToParent is true, parent must be non-null, because the view is then added to it
    // directly.
    View root = inflater.inflate(R.layout.dialog_set_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNickNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On a break, id therefore names the first missing
    // view, checked in the order input, cancel, confirm.
    missingId: {
      id = R.id.nick_name_input;
      EditText nickNameInput = rootView.findViewById(id);
      if (nickNameInput == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogSetNickNameBinding((LinearLayout) rootView, nickNameInput, cancelButton, confirmButton);
    }
    // Ends in a NullPointerException that names the missing view's resource. For example, if only
    // the input was found, it names the cancel button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
