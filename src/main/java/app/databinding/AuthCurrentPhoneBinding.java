/*
 * View binding for the current-phone check screen, holding the root LinearLayout and six required
 * child views. inflate always inflates detached, adds the view to the parent itself when asked,
 * then hands it to bind. bind looks up each view by id in a fixed order and builds the instance
 * only when all six are found. Every field is final, so nothing changes after construction.
 */
package app.databinding;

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
import com.dalsalor.zero.custom.TitleLayout;

/**
 * Binding of layout/auth_current_phone: the code check of the currently bound phone.
 */
public final class AuthCurrentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayout titleBar;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView voiceButton;

  @NonNull
  public final TextView verifyButton;

  private AuthCurrentPhoneBinding(@NonNull LinearLayout rootView, @NonNull TitleLayout titleBar, @NonNull TextView phoneText, @NonNull EditText codeInput, @NonNull TextView sendCodeButton, @NonNull TextView voiceButton, @NonNull TextView verifyButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.phoneText = phoneText;
    this.codeInput = codeInput;
    this.sendCodeButton = sendCodeButton;
    this.voiceButton = voiceButton;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.auth_current_phone, parent, false);
    // When attaching, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCurrentPhoneBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the first view that was
    // missing.
    int id;
    // A failed lookup breaks to the error path after this block; reaching the return means all six
    // views exist.
    missingId: {
      id = R.id.title_bar;
      TitleLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      TextView sendCodeButton = rootView.findViewById(id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.voice_button;
      TextView voiceButton = rootView.findViewById(id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.verify_button;
      TextView verifyButton = rootView.findViewById(id);
      if (verifyButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new AuthCurrentPhoneBinding((LinearLayout) rootView, titleBar, phoneText, codeInput, sendCodeButton, voiceButton, verifyButton);
    }
    // getResourceName turns the id into its full resource name for the message; for example, a
    // missing code input reports its code_input entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
