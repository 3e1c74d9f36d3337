/*
 * View binding for the phone binding screen, holding the root LinearLayout and seven required
 * views: title, tip, phone and code inputs, and three buttons. inflate always inflates detached,
 * adds the view to the parent when asked, and passes it to bind. bind looks the views up by id one
 * after another and throws on the first that is absent, so a returned binding always has every
 * field non-null. Nothing is mutable after construction.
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
 * Binding of layout/bind_phone: the new phone number, its code and the bind button.
 */
public final class BindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayout titleBar;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView voiceButton;

  @NonNull
  public final TextView bindButton;

  private BindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TitleLayout titleBar, @NonNull TextView tipText, @NonNull EditText phoneInput, @NonNull EditText codeInput, @NonNull TextView sendCodeButton, @NonNull TextView voiceButton, @NonNull TextView bindButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tipText = tipText;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.sendCodeButton = sendCodeButton;
    this.voiceButton = voiceButton;
    this.bindButton = bindButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.bind_phone, parent, false);
    // parent must be non-null on this path, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it holds the id that was not
    // found.
    int id;
    // Every null lookup breaks out of this labelled block; only a complete set of seven views
    // reaches the constructor.
    missingId: {
      id = R.id.title_bar;
      TitleLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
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

      id = R.id.bind_button;
      TextView bindButton = rootView.findViewById(id);
      if (bindButton == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root of the given view tree is not a LinearLayout.
      return new BindPhoneBinding((LinearLayout) rootView, titleBar, tipText, phoneInput, codeInput, sendCodeButton, voiceButton, bindButton);
    }
    // The message carries the full resource name of the missing id, for example the bind_button
    // entry when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
