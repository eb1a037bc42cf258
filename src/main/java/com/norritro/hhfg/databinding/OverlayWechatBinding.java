/*
 * Abstract binding base on NoExpressionBinding: the constructor passes only the three base
 * arguments up and keeps messageText as its single field, while the checkbox, image, divider and
 * other text views are accepted but dropped.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayWechatBinding extends NoExpressionBinding {
  @NonNull
  public final TextView messageText;

  public OverlayWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView circleImage, View divider, TextView footerText,
      TextView messageText, TextView sourceText, TextView summaryText, TextView timestampText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }
}
