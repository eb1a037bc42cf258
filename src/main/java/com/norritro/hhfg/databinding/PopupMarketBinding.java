/*
 * Plain ViewBinding whose root is the mutable rootLayout field, so getRoot returns whatever was
 * assigned and is null until something sets it.
 */
package com.norritro.hhfg.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupMarketBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
