/*
 * Abstract binding for the fake video fragment, built on NoExpressionBinding. Its constructor
 * stores the cover, the images, the IjkVideoPlayer, the progress bar and the text views in public
 * final fields, some under new names.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.business.market.IjkVideoPlayer;
import com.norritro.hhfg.widget.WechatTextView;

public abstract class FragmentFakeVideoBinding extends NoExpressionBinding {
  @NonNull
  public final View coverView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final WechatTextView videoTitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WechatTextView durationText;

  @NonNull
  public final WechatTextView hintText;

  @NonNull
  public final IjkVideoPlayer videoPlayer;

  @NonNull
  public final ImageView playIcon;

  /**
   * ivShake is received but not kept, and controller is stored as videoPlayer. tvProgress is
   * assigned to both durationText and hintText, so those two fields refer to the same
   * WechatTextView.
   */
  public FragmentFakeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cover, ImageView ivPicture, ImageView ivPlay, ImageView ivShake,
      IjkVideoPlayer controller, ProgressBar progress, WechatTextView tvProgress,
      WechatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = cover;
    this.playIcon = ivPlay;
    this.coverImage = ivPicture;
    this.videoPlayer = controller;
    this.progressBar = progress;
    this.durationText = tvProgress;
    this.hintText = tvProgress;
    this.videoTitleText = tvTitle;
  }
}
