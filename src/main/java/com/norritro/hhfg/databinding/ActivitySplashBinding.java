/*
 * Abstract data-binding base for the splash layout. ActivitySplashBindingImpl passes in the views
 * it has mapped, and this constructor keeps six of them as public final fields, some under names
 * that differ from their parameters.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dreamlin.base.databinding.LoadingBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LoadingBinding loadingBinding;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final TextView messageText;

  /**
   * The bottom view and the splashProgress animation are received but not kept; splashLogo is
   * stored as bottomImage and splashText as messageText.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView splashImage, View bottom, ConstraintLayout rootLayout,
      LoadingBinding loadingBinding, ImageView splashLogo, LottieAnimationView splashProgress,
      TextView splashText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.splashImage = splashImage;
    this.rootLayout = rootLayout;
    this.loadingBinding = loadingBinding;
    this.bottomImage = splashLogo;
    this.messageText = splashText;
  }
}
