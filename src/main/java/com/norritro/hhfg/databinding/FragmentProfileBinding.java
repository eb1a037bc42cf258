/*
 * Abstract profile-screen binding exposing twenty-one views and an included title bar binding,
 * plus the bindable ProfileViewModel. Three of the views are MSwitch toggles. The concrete
 * subclass casts each view and passes it in through the constructor. It also implements
 * setViewModel to store the model and trigger a rebind. getViewModel returns the last model set,
 * or null before any.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.business.profile.ProfileViewModel;
import com.norritro.hhfg.widget.MSwitch;

/** Binding of fragment_profile; the user's name, id, grade and login state follow {@link ProfileViewModel}. */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * A title bar include binding; the subclass passes null when the include view is absent.
   */
  @NonNull
  public final IncludeTitleBarBinding clMenu;

  @NonNull
  public final TextView ivEditUserName;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Custom switch widgets; the subclass only casts and stores them and binds no value to them.
   */
  @NonNull
  public final MSwitch sMusic;

  @NonNull
  public final MSwitch sSound;

  @NonNull
  public final MSwitch sSystemNotification;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvCopyInviteCode;

  @NonNull
  public final TextView tvCopyInviteCodeN;

  @NonNull
  public final TextView tvCopyPhone;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFillCode;

  @NonNull
  public final TextView tvGoInviter;

  @NonNull
  public final TextView tvLogOut;

  /**
   * One of four text views the subclass fills from the view model, together with tvUserName,
   * tvUserId and tvUserGrade.
   */
  @NonNull
  public final TextView tvLoginState;

  @NonNull
  public final TextView tvNotRegister2Cashing;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvUserGrade;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVirationConfig;

  /**
   * Read by the subclass on each binding pass; setViewModel writes it and notifies property id 1.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Parameters are in alphabetical order of field name and stored one to one.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding clMenu,
      TextView ivEditUserName,
      ImageView ivUserAvatar,
      MSwitch sMusic,
      MSwitch sSound,
      MSwitch sSystemNotification,
      TextView tvAbout,
      TextView tvCheckVersion,
      TextView tvCopyInviteCode,
      TextView tvCopyInviteCodeN,
      TextView tvCopyPhone,
      TextView tvFeedback,
      TextView tvFillCode,
      TextView tvGoInviter,
      TextView tvLogOut,
      TextView tvLoginState,
      TextView tvNotRegister2Cashing,
      TextView tvPermission,
      TextView tvUserGrade,
      TextView tvUserId,
      TextView tvUserName,
      TextView tvVirationConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMenu = clMenu;
    this.ivEditUserName = ivEditUserName;
    this.ivUserAvatar = ivUserAvatar;
    this.sMusic = sMusic;
    this.sSound = sSound;
    this.sSystemNotification = sSystemNotification;
    this.tvAbout = tvAbout;
    this.tvCheckVersion = tvCheckVersion;
    this.tvCopyInviteCode = tvCopyInviteCode;
    this.tvCopyInviteCodeN = tvCopyInviteCodeN;
    this.tvCopyPhone = tvCopyPhone;
    this.tvFeedback = tvFeedback;
    this.tvFillCode = tvFillCode;
    this.tvGoInviter = tvGoInviter;
    this.tvLogOut = tvLogOut;
    this.tvLoginState = tvLoginState;
    this.tvNotRegister2Cashing = tvNotRegister2Cashing;
    this.tvPermission = tvPermission;
    this.tvUserGrade = tvUserGrade;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVirationConfig = tvVirationConfig;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind; null leaves the four
   * bound texts null.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }
}
