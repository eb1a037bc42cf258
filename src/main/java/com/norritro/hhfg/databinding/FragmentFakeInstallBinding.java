/*
 * Abstract data-binding base for the fake install fragment layout. FragmentFakeInstallBindingImpl
 * hands in the mapped views, and this constructor stores eight of them under field names that
 * mostly differ from the parameter names.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norritro.hhfg.widget.WechatTextView;

public abstract class FragmentFakeInstallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final WechatTextView nicknameText;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final WechatTextView actionButton;

  /**
   * Mapping used: bottomTip becomes backgroundImage, btnClose closeImage, cover avatarImage,
   * innerMask qrImage, lottieView loadingAnimation, qrPadding tipImage, tvTitle nicknameText and
   * tvInstallTip actionButton. innerFrame is received but not kept.
   */
  public FragmentFakeInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomTip, ImageView btnClose, ImageView cover, ImageView innerFrame,
      ImageView innerMask, LottieAnimationView lottieView, ImageView qrPadding,
      WechatTextView tvInstallTip, WechatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = bottomTip;
    this.closeImage = btnClose;
    this.avatarImage = cover;
    this.qrImage = innerMask;
    this.loadingAnimation = lottieView;
    this.tipImage = qrPadding;
    this.nicknameText = tvTitle;
    this.actionButton = tvInstallTip;
  }
}
