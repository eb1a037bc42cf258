/*
 * Abstract binding base whose constructor keeps three of its four inputs: noteText as labelText,
 * qrImage as qrCodeImage, and the included module binding; popSpace is not stored.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.widget.textview.UiTextView;

public abstract class PopupQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final UiTextView labelText;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * The Impl builds this from the included layout at index 1, and it is null when that layout was
   * not found.
   */
  @NonNull
  public final IncludePopModuleBinding includeModule;

  public PopupQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiTextView noteText, ImageView qrImage, IncludePopModuleBinding includeModule,
      Space popSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = noteText;
    this.qrCodeImage = qrImage;
    this.includeModule = includeModule;
  }
}
