/*
 * Abstract binding base whose constructor stores seven of its eight views under field names that
 * differ from the parameter names, drops popBorder, and forwards the three base arguments.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.widget.textview.UiTextView;

public abstract class PopupPrivacyAgreementBinding extends ViewDataBinding {
  @NonNull
  public final UiTextView closeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout mRootLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final UiTextView submitButton;

  public PopupPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiTextView closeButton, ImageView popBorder, ImageView popClose, TextView popInfo,
      ConstraintLayout popLayout, TextView titleText, TextView txtTitle, UiTextView uiTextView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    // The mapping is positional: popClose becomes imageView, popInfo becomes titleText, popLayout
    // becomes mRootLayout, the titleText parameter becomes contentText, txtTitle becomes
    // footerText and uiTextView3 becomes submitButton, so a field's name does not tell which
    // parameter it came from.
    this.imageView = popClose;
    this.titleText = popInfo;
    this.mRootLayout = popLayout;
    this.contentText = titleText;
    this.footerText = txtTitle;
    this.submitButton = uiTextView3;
  }
}
