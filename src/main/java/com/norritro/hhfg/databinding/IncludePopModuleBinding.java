/*
 * Holds typed references to the child views of a pop-up layout whose root is a ConstraintLayout.
 * bind looks up each required child by id in a fixed order. It either builds the binding or throws
 * NullPointerException naming the first id it could not find. The two Space views must be present
 * but are not kept, and image and confirmText are second names for ivSecondary and confirmButton.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alimm.tanx.ui.R;
import com.norritro.hhfg.widget.textview.UiTextView;

import codec.StringDecoder;

public final class IncludePopModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSecondary;

  @NonNull
  public final UiTextView tvTitle;

  @NonNull
  public final TextView confirmButton;

  /** The step pop-up's names: its header image is ivSecondary, its confirm text is confirmButton. */
  @NonNull
  public final ImageView image;

  /**
   * Refers to the same TextView as confirmButton, so a change made through either field shows on
   * the one view.
   */
  @NonNull
  public final TextView confirmText;

  /**
   * space and space1 are taken only so that bind has checked they exist; the constructor does not
   * store them.
   */
  public IncludePopModuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSecondary, @NonNull Space space, @NonNull Space space1,
      @NonNull UiTextView tvTitle, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSecondary = ivSecondary;
    this.tvTitle = tvTitle;
    this.confirmButton = confirmButton;
    this.image = ivSecondary;
    this.confirmText = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePopModuleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first child view that is missing.
    int id;
    // Every failed lookup leaves this block with id still set to the id it was looking for, which
    // the code after the block reports.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131362431;
      ImageView ivSecondary = rootView.findViewById(id);
      if (ivSecondary == null) {
        break missingId;
      }

      id = 2131363983;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = 2131363985;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      UiTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so a root of any other view type throws
      // ClassCastException even when every child is found.
      return new IncludePopModuleBinding((ConstraintLayout) rootView, ivClose, ivSecondary, space1,
          space2, tvTitle, confirmButton);
    }
    // Turns the failing id into its resource name; the exception message is a fixed prefix with
    // that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
