/*
 * Abstract binding base: the constructor forwards the three base arguments to ViewDataBinding and
 * copies the views it keeps into final fields, which the Impl subclass fills by position from its
 * bindings array.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.widget.textview.UiTextView;

/**
 * Seven of the eleven constructor views are kept as fields (stepTwoDetail as rateText). The
 * other detail and note views and popSpace are dropped.
 */
public abstract class PopupStepBinding extends ViewDataBinding {
  /**
   * The Impl passes bindings[11], the last slot, here.
   */
  @NonNull
  public final UiTextView stepTitle;

  /**
   * Null when the Impl finds no included layout at index 1.
   */
  @NonNull
  public final IncludePopModuleBinding includeModule;

  @NonNull
  public final TextView stepOneText;

  @NonNull
  public final TextView stepTwoText;

  @NonNull
  public final TextView stepThreeText;

  @NonNull
  public final TextView stepFourText;

  /**
   * Filled from the stepTwoDetail parameter, which the Impl takes from bindings[5].
   */
  @NonNull
  public final TextView rateText;

  public PopupStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiTextView stepTitle, TextView stepOneDetail, TextView stepOneNote,
      IncludePopModuleBinding includeModule, TextView stepOneText, Space popSpace,
      TextView stepTwoDetail, TextView stepTwoNote, TextView stepTwoText,
      TextView stepThreeText, TextView stepFourText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepTitle = stepTitle;
    this.includeModule = includeModule;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepThreeText = stepThreeText;
    this.stepFourText = stepFourText;
    this.rateText = stepTwoDetail;
  }
}
