/*
 * Holds the slide bar and the cancel label of an inflated sliding-verify layout, each found once
 * by id so callers skip repeated lookups. Either inflate overload inflates the layout and hands
 * its root to bind, which builds the holder or throws when a required view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.SlideVerifyView;

/**
 * Binding of layout/sliding_verify: the slide-to-verify bar and its cancel button.
 */
public final class SlidingVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideVerifyView slider;

  @NonNull
  public final TextView tvCancel;

  private SlidingVerifyBinding(@NonNull LinearLayout rootView, @NonNull SlideVerifyView slider, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.slider = slider;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens in the
    // next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.sliding_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing the result, so a break leaves id naming the first missing
    // view. For example, it names R.id.tv_cancel when the slider exists but the label does not.
    missingId: {
      id = R.id.slider;
      SlideVerifyView slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new SlidingVerifyBinding((LinearLayout) rootView, slider, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
