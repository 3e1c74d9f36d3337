/*
 * View-binding holder for a layout of which only the LinearLayout root is kept. The inflate
 * overloads inflate without attaching, add the view to the parent when attachToParent is true, and
 * pass it to bind, which only casts the root.
 */
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.huli.R;

/**
 * Binding of layout/activity_sdk_login: the empty screen shown while a game SDK waits for the login result.
 */
public final class ActivitySdkLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySdkLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdkLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdkLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sdk_login, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdkLoginBinding bind(@NonNull View rootView) {
    // No child lookup can fail; a root that is not a LinearLayout throws ClassCastException.
    return new ActivitySdkLoginBinding((LinearLayout) rootView);
  }
}
