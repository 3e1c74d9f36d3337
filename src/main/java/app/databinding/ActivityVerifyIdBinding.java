/*
 * Holds typed references to the identity verification screen's views, with no variables and no
 * dirty flags. bind looks up each required view by id under the given root and passes all of them
 * to the private constructor, or throws naming the first one it cannot find. The real-name and
 * ID-card input fields and the verified-data text views sit together in one object, and this class
 * does not show or hide either group.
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
import com.dalsalor.zero.custom.SubmitButton;
import com.dalsalor.zero.custom.TitleLayout;

/**
 * Binding of layout/activity_verify_id: the real-name form and the read-only verified data.
 */
public final class ActivityVerifyIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final View realNameLine;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final View idCardLine;

  @NonNull
  public final LinearLayout verifiedLayout;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final SubmitButton btnSubmit;

  /**
   * Only bind calls this, and only after every lookup has found its view, so each field is
   * non-null.
   */
  private ActivityVerifyIdBinding(@NonNull LinearLayout rootView, @NonNull TitleLayout titleLayout, @NonNull LinearLayout hintLayout, @NonNull EditText etRealName, @NonNull View realNameLine, @NonNull EditText etIdCard, @NonNull View idCardLine, @NonNull LinearLayout verifiedLayout, @NonNull TextView tvRealName, @NonNull TextView tvIdCard, @NonNull SubmitButton btnSubmit) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.hintLayout = hintLayout;
    this.etRealName = etRealName;
    this.realNameLine = realNameLine;
    this.etIdCard = etIdCard;
    this.idCardLine = idCardLine;
    this.verifiedLayout = verifiedLayout;
    this.tvRealName = tvRealName;
    this.tvIdCard = tvIdCard;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent; adding
    // it by hand afterwards keeps bind working on the right view.
    View root = inflater.inflate(R.layout.activity_verify_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyIdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the block, id still names that view. The lookups run in field order, and the first missing
    // view is the one reported.
    missingId: {
      id = R.id.title_layout;
      TitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      LinearLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = rootView.findViewById(id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.real_name_line;
      View realNameLine = rootView.findViewById(id);
      if (realNameLine == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.id_card_line;
      View idCardLine = rootView.findViewById(id);
      if (idCardLine == null) {
        break missingId;
      }

      id = R.id.verified_layout;
      LinearLayout verifiedLayout = rootView.findViewById(id);
      if (verifiedLayout == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      SubmitButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a LinearLayout
      // throws ClassCastException.
      return new ActivityVerifyIdBinding((LinearLayout) rootView, titleLayout, hintLayout, etRealName, realNameLine, etIdCard, idCardLine, verifiedLayout, tvRealName, tvIdCard, btnSubmit);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
