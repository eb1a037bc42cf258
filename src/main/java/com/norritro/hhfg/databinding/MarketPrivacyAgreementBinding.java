/*
 * Base data binding class for a privacy agreement layout that exposes the back, share and logo
 * images, the root layout and two text views. Subclasses call its constructor with every view the
 * layout maps, and it keeps only the ones it exposes.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MarketPrivacyAgreementBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContent;

  /**
   * Of the ten view arguments, six are kept; space1, cardView, imageView12 and view are accepted
   * but not stored, and mboundView0 becomes rootLayout.
   */
  public MarketPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
		 Space space1,  ImageView ivBack,  ImageView ivShare,  ImageView ivLogo,  TextView cardView,  ImageView imageView12,  ConstraintLayout mboundView0,  View view,  TextView tvAgreement,  TextView tvContent) {
    // The local field count goes unchanged to ViewDataBinding, which uses it to size the observed
    // fields a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivLogo = ivLogo;
    this.rootLayout = mboundView0;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
  }
}
