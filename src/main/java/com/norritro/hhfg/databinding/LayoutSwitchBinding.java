/*
 * Binds a small layout made of a ConstraintLayout root and one switch image. inflate builds the
 * view tree from a layout resource and passes its root to bind. bind looks up the image by id and
 * throws NullPointerException naming that id if the image is missing.
 */
package com.norritro.hhfg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import codec.StringDecoder;

public final class LayoutSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  public LayoutSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSwitch) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the child view when it is missing.
    int id;
    // When the image is missing, the block is left with id still set, and the code after it
    // reports that id.
    missingId: {
      id = 2131362478;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so any other root type throws ClassCastException.
      return new LayoutSwitchBinding((ConstraintLayout) rootView, ivSwitch);
    }
    // The exception message is a fixed prefix followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout parameters come from parent while the attach
    // step stays under this method's control. If attachToParent is true, parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(2131558737, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child fails only after the view has already been
    // added to parent.
    return bind(root);
  }
}
