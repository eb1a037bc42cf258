/*
 * Wraps a header view. bind finds a back text view and a title text view under the given root and
 * throws NullPointerException if either is absent. Otherwise it returns an instance holding both,
 * with the root cast to ConstraintLayout.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norritro.hhfg.R;

public final class IncludeWithdrawHeaderBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView titleText;

  private IncludeWithdrawHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWithdrawHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_header_back;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new IncludeWithdrawHeaderBinding((ConstraintLayout) rootView, backButton, titleText);
    }
    // Reached only by break, with id still holding the first id whose lookup returned null;
    // tv_header_back is checked before tv_header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
