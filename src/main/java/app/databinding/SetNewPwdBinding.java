/*
 * Binds layout set_new_pwd as a view binding with no data binding machinery, holding the content
 * and old-password rows, the three password inputs and the SubmitButton. inflate inflates the
 * layout without attaching it, optionally adds it to the parent, and then calls bind. bind looks
 * up each required id under the root in a fixed order and builds the binding only when all six
 * views are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.SubmitButton;

/**
 * Binding of layout/set_new_pwd: the new-password form (the old-password row only when no phone is bound).
 */
public final class SetNewPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout oldPasswordLayout;

  @NonNull
  public final EditText oldPasswordInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final SubmitButton confirmButton;

  private SetNewPwdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull LinearLayout oldPasswordLayout, @NonNull EditText oldPasswordInput, @NonNull EditText newPasswordInput, @NonNull EditText confirmPasswordInput, @NonNull SubmitButton confirmButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.oldPasswordLayout = oldPasswordLayout;
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is returned as the LinearLayout that bind cast it to.
    return rootView;
  }

  @NonNull
  public static SetNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params while the view is
    // added by hand below.
    View root = inflater.inflate(R.layout.set_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetNewPwdBinding bind(@NonNull View rootView) {
    // This holds the id being checked. When the labeled block is left by break, it still holds the
    // id of the view that was not found.
    int id;
    // Each break skips the constructor and falls through to the throw below. For example, if
    // old_password_input is absent, id holds R.id.old_password_input when control leaves the
    // block.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.old_password_layout;
      LinearLayout oldPasswordLayout = rootView.findViewById(id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      EditText oldPasswordInput = rootView.findViewById(id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      EditText newPasswordInput = rootView.findViewById(id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      EditText confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      SubmitButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SetNewPwdBinding((LinearLayout) rootView, contentLayout, oldPasswordLayout, oldPasswordInput, newPasswordInput, confirmPasswordInput, confirmButton);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
