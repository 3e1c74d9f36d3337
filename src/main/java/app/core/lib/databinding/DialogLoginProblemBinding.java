/*
 * Holds the root and three text views of the login-problem dialog layout. Both inflate overloads
 * inflate dialog_login_problem and pass the result to bind, which checks for tv_forgot, tv_appeal
 * and tv_cancel in that order and fails on the first that is absent.
 */
package app.core.lib.databinding;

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
 * Binding of layout/dialog_login_problem: the "need help" choices of the account-login screen.
 */
public final class DialogLoginProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvCancel;

  private DialogLoginProblemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvForgot, @NonNull TextView tvAppeal, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvForgot = tvForgot;
    this.tvAppeal = tvAppeal;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it; addView
    // then attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_login_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginProblemBinding bind(@NonNull View rootView) {
    int id;
    // If tv_forgot is found but tv_appeal is not, the break leaves id at R.id.tv_appeal and the
    // exception below names that view; tv_cancel is then not looked up.
    missingId: {
      id = R.id.tv_forgot;
      TextView tvForgot = rootView.findViewById(id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tv_appeal;
      TextView tvAppeal = rootView.findViewById(id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws if the layout's top view has another type.
      return new DialogLoginProblemBinding((LinearLayout) rootView, tvForgot, tvAppeal, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
