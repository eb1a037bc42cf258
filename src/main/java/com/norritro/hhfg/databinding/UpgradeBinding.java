/*
 * Abstract binding over NoExpressionBinding that keeps five views: two images, a message text, a
 * progress bar and a title text, each assigned once in the constructor. The constructor is
 * protected, so only subclasses such as UpgradeBindingImpl create instances.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binding of upgrade: the optional update dialog. */
public abstract class UpgradeBinding extends NoExpressionBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView messageText;

  /**
   * Held as a reference only; nothing here sets its progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  protected UpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView closeImage, TextView messageText, ProgressBar progressBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }
}
