/*
 * Abstract binding for the invite screen. It exposes an avatar, three friend images, several text
 * views, a UiTextView and an included title bar binding, and it holds the InviteMoneyViewModel
 * that the concrete subclass reads from. The subclass passes every view in through the
 * constructor, already cast. It also implements setViewModel to store the model and schedule a
 * rebind. getViewModel returns whatever was last set, which is null until then.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.business.invite.InviteMoneyViewModel;
import com.norritro.hhfg.widget.textview.UiTextView;

public abstract class FragmentInviteMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFriend0;

  @NonNull
  public final ImageView ivFriend1;

  @NonNull
  public final ImageView ivFriend2;

  /**
   * A binding of the included title bar layout rather than a plain view.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvFriendCount;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final UiTextView tvQrCode;

  @NonNull
  public final TextView tvRewardHint;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvValidDesc;

  /**
   * Bindable, so a new value can be announced to property listeners; the subclass writes it inside
   * setViewModel.
   */
  @Bindable
  protected InviteMoneyViewModel mViewModel;

  /**
   * Parameters arrive in alphabetical order of field name, not layout order; the subclass picks
   * each one from its own bindings-array index.
   */
  protected FragmentInviteMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivFriend0, ImageView ivFriend1, ImageView ivFriend2,
      IncludeTitleBarBinding titleBar, TextView tvCondition, TextView tvFriendCount,
      TextView tvFriends, TextView tvIncome, TextView tvInviteCode, TextView tvInviteCount,
      TextView tvNickName, UiTextView tvQrCode, TextView tvRewardHint, TextView tvRules,
      TextView tvStep, TextView tvValidDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivFriend0 = ivFriend0;
    this.ivFriend1 = ivFriend1;
    this.ivFriend2 = ivFriend2;
    this.titleBar = titleBar;
    this.tvCondition = tvCondition;
    this.tvFriendCount = tvFriendCount;
    this.tvFriends = tvFriends;
    this.tvIncome = tvIncome;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCount = tvInviteCount;
    this.tvNickName = tvNickName;
    this.tvQrCode = tvQrCode;
    this.tvRewardHint = tvRewardHint;
    this.tvRules = tvRules;
    this.tvStep = tvStep;
    this.tvValidDesc = tvValidDesc;
  }

  /**
   * The Impl subclass stores the model, marks it dirty and requests a rebind; null is accepted and
   * leads to null values in every bound view.
   */
  public abstract void setViewModel(@Nullable InviteMoneyViewModel viewModel);

  @Nullable
  public InviteMoneyViewModel getViewModel() {
    return mViewModel;
  }
}
