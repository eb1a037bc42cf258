/*
 * Abstract binding over NoExpressionBinding that keeps an image, a close text, a message text, a
 * progress bar and a title text, each set once in the protected constructor.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binding of upgrade_must: the forced update dialog. */
public abstract class UpgradeMustBinding extends NoExpressionBinding {
  @NonNull
  public final ImageView backImage;

  /**
   * A TextView here, though UpgradeBinding holds an ImageView under the same name, so code written
   * for one binding cannot treat the other's closeImage the same way.
   */
  @NonNull
  public final TextView closeImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  protected UpgradeMustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView closeImage, TextView messageText, ProgressBar progressBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }
}
