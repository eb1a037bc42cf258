/*
 * Holds typed references to a pop-up layout with a close image, a type icon, a header image and a
 * title, under a ConstraintLayout root. bind finds six children in a fixed order and fails with
 * NullPointerException on the first that is absent. FragmentWithdrawRecordBindingImpl uses it to
 * wrap its included view.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alimm.tanx.ui.R;
import com.norritro.hhfg.widget.textview.UiTextView;

import codec.StringDecoder;

public final class IncludePopModuleTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final UiTextView tvTitle;

  /** The header image (imageView3). */
  @NonNull
  public final ImageView ivBackground;

  /**
   * The header image arrives as imageView3 and is stored as ivBackground; the two Space arguments
   * are checked by bind but not stored.
   */
  public IncludePopModuleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTypeIcon, @NonNull ImageView imageView3,
      @NonNull Space space, @NonNull Space space1, @NonNull UiTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTypeIcon = ivTypeIcon;
    this.tvTitle = tvTitle;
    this.ivBackground = imageView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePopModuleTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor order, and the first null one ends the block with id set to
      // that child's id.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131362431;
      ImageView ivTypeIcon = rootView.findViewById(id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      // Unlike IncludePopModuleSmallBinding, this layout also requires a header image between the
      // type icon and the spaces.
      id = 2131362488;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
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

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new IncludePopModuleTypeBinding((ConstraintLayout) rootView, ivClose, ivTypeIcon,
          imageView3, space1, space2, tvTitle);
    }
    // The exception message is a fixed prefix followed by the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
