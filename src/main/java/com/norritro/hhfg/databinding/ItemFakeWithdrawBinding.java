/*
 * Exposes a RadiusRelativeLayout root through getRoot; the public, non-final field stays null
 * until a caller assigns it.
 */
package com.norritro.hhfg.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dreamlin.widget.radius.RadiusRelativeLayout;

public final class ItemFakeWithdrawBinding implements ViewBinding {
  @NonNull
  public RadiusRelativeLayout rootView;

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

}
