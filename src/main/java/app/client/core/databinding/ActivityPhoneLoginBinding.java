/*
 * View-binding holder for a LinearLayout-rooted layout: it finds twelve child views by id and
 * keeps them, with the root, in final fields. Both inflate overloads inflate without attaching,
 * add the view to the parent when asked, and pass it to bind. bind looks up each id in a fixed
 * order and either returns a complete binding or throws, so a returned binding has every field
 * set.
 */
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.PhoneCodeView;

/**
 * Binding of layout/activity_phone_login: the SMS-login screen's views that PhoneLoginActivity looks up.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView clearPhoneButton;

  @NonNull
  public final LinearLayout codeButtonContainer;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView getCodeButton;

  @NonNull
  public final PhoneCodeView phoneCodeView;

  @NonNull
  public final TextView voiceCodeButton;

  @NonNull
  public final ImageView protocolCheck;

  @NonNull
  public final TextView serviceProtocolText;

  @NonNull
  public final TextView privacyProtocolText;

  @NonNull
  public final TextView accountLoginButton;

  @NonNull
  public final TextView quickLoginButton;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText phoneEdit, @NonNull ImageView clearPhoneButton, @NonNull LinearLayout codeButtonContainer, @NonNull ImageView loadingIcon, @NonNull TextView getCodeButton, @NonNull PhoneCodeView phoneCodeView, @NonNull TextView voiceCodeButton, @NonNull ImageView protocolCheck, @NonNull TextView serviceProtocolText, @NonNull TextView privacyProtocolText, @NonNull TextView accountLoginButton, @NonNull TextView quickLoginButton) {
    this.rootView = rootView;
    this.phoneEdit = phoneEdit;
    this.clearPhoneButton = clearPhoneButton;
    this.codeButtonContainer = codeButtonContainer;
    this.loadingIcon = loadingIcon;
    this.getCodeButton = getCodeButton;
    this.phoneCodeView = phoneCodeView;
    this.voiceCodeButton = voiceCodeButton;
    this.protocolCheck = protocolCheck;
    this.serviceProtocolText = serviceProtocolText;
    this.privacyProtocolText = privacyProtocolText;
    this.accountLoginButton = accountLoginButton;
    this.quickLoginButton = quickLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as handed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the first view that
    // was not found.
    int id;
    // Each step sets id, searches rootView's subtree and breaks out of the block on null; falling
    // through to the end means all twelve views exist.
    missingId: {
      id = R.id.phone_edit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.clear_phone_button;
      ImageView clearPhoneButton = rootView.findViewById(id);
      if (clearPhoneButton == null) {
        break missingId;
      }

      id = R.id.code_button_container;
      LinearLayout codeButtonContainer = rootView.findViewById(id);
      if (codeButtonContainer == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.get_code_button;
      TextView getCodeButton = rootView.findViewById(id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.phone_code_view;
      // findViewById is generic, so the assignment casts to PhoneCodeView and a different view
      // type under this id throws ClassCastException here.
      PhoneCodeView phoneCodeView = rootView.findViewById(id);
      if (phoneCodeView == null) {
        break missingId;
      }

      id = R.id.voice_code_button;
      TextView voiceCodeButton = rootView.findViewById(id);
      if (voiceCodeButton == null) {
        break missingId;
      }

      id = R.id.protocol_check;
      ImageView protocolCheck = rootView.findViewById(id);
      if (protocolCheck == null) {
        break missingId;
      }

      id = R.id.service_protocol_text;
      TextView serviceProtocolText = rootView.findViewById(id);
      if (serviceProtocolText == null) {
        break missingId;
      }

      id = R.id.privacy_protocol_text;
      TextView privacyProtocolText = rootView.findViewById(id);
      if (privacyProtocolText == null) {
        break missingId;
      }

      id = R.id.account_login_button;
      TextView accountLoginButton = rootView.findViewById(id);
      if (accountLoginButton == null) {
        break missingId;
      }

      id = R.id.quick_login_button;
      TextView quickLoginButton = rootView.findViewById(id);
      if (quickLoginButton == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ActivityPhoneLoginBinding((LinearLayout) rootView, phoneEdit, clearPhoneButton, codeButtonContainer, loadingIcon, getCodeButton, phoneCodeView, voiceCodeButton, protocolCheck, serviceProtocolText, privacyProtocolText, accountLoginButton, quickLoginButton);
    }
    // Example: if phone_edit and clear_phone_button are found but code_button_container is not, id
    // is R.id.code_button_container and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
