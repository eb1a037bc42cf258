/*
 * Abstract binding base that the Impl subclass fills by position: the constructor forwards the
 * three base arguments to ViewDataBinding and keeps both button views and the included module's
 * binding, while popSpace and titleText are accepted but not stored.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.widget.textview.UiTextView;

public abstract class PopupLogoutBinding extends ViewDataBinding {
  @NonNull
  public final UiTextView cancelButton;

  @NonNull
  public final UiTextView confirmButton;

  @NonNull
  public final IncludePopModuleSmallBinding includeModuleSmall;

  public PopupLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiTextView cancelButton, UiTextView confirmButton, IncludePopModuleSmallBinding includeModuleSmall,
      Space popSpace, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.includeModuleSmall = includeModuleSmall;
  }
}
