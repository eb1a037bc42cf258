/*
 * bind looks the progress bar up in an already inflated root and keeps it together with that root,
 * which must be a FrameLayout.
 */
package com.dreamlin.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norritro.hhfg.R;

/** View binding of the base library's loading layout (res/layout/loading.xml). */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressView;

  private LoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    ProgressBar progressView = rootView.findViewById(R.id.progress_view);
    // A layout without progress_view fails here with its resource name in the message instead of
    // later with a bare null.
    if (progressView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progress_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException when the root view is not a FrameLayout.
    return new LoadingBinding((FrameLayout) rootView, progressView);
  }
}
