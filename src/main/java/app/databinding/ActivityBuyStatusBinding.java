/*
 * Finds the five required views of the buy-status screen, a LoadingView and the title,
 * description, validity and get texts, and fails on the first one missing. The inflate overloads
 * all end in bind, so every path runs the same checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.huli.R;

/**
 * Binding of layout/activity_buy_status: the bought card's title, description, validity and the get/look button.
 */
public final class ActivityBuyStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.dalsalor.zero.custom.LoadingView loadingView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvGet;

  private ActivityBuyStatusBinding(@NonNull LinearLayout rootView, @NonNull com.dalsalor.zero.custom.LoadingView loadingView, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView tvValidTime, @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvValidTime = tvValidTime;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent gives only layout params; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_buy_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id before searching, so a break carries the id of
    // the missing view.
    missingId: {
      id = R.id.loading_view;
      com.dalsalor.zero.custom.LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = rootView.findViewById(id);
      if (tvValidTime == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityBuyStatusBinding((LinearLayout) rootView, loadingView, tvTitle, tvDesc, tvValidTime, tvGet);
    }
    // Example: if tv_desc is absent, the first two lookups pass, id holds R.id.tv_desc, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
