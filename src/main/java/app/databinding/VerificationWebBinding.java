/*
 * Holds the web view of the verification layout, found once by id, so callers reach it without
 * another lookup. inflate passes the inflated root to bind, which returns the holder or throws
 * with the resource name of the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.huli.R;
import com.dalsalor.zero.main.web.view.BaseWebView;

/**
 * Binding of layout/verification_web: the web view that shows the captcha page.
 */
public final class VerificationWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseWebView webView;

  private VerificationWebBinding(@NonNull FrameLayout rootView, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; adding to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.verification_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view;
      BaseWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree with another root type fails here with a
      // ClassCastException.
      return new VerificationWebBinding((FrameLayout) rootView, webView);
    }
    // getResourceName gives the full package:type/name form of the id, for example one ending in
    // id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
