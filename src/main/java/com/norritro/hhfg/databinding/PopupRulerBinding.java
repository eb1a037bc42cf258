/*
 * Abstract binding base that keeps rulerText and the included module type binding and passes the
 * three base arguments up; popSpace and titleText are accepted but not kept.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.widget.textview.UiTextView;

public abstract class PopupRulerBinding extends ViewDataBinding {
  @NonNull
  public final UiTextView rulerText;

  /**
   * Null when the Impl finds no included layout at index 1.
   */
  @NonNull
  public final IncludePopModuleTypeBinding includeModuleType;

  public PopupRulerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiTextView rulerText, IncludePopModuleTypeBinding includeModuleType, Space popSpace,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rulerText = rulerText;
    this.includeModuleType = includeModuleType;
  }
}
