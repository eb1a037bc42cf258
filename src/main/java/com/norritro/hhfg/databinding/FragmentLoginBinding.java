/*
 * Abstract binding for the login screen that exposes thirteen members as public final fields:
 * twelve views and one included loading layout binding. It holds no bindable variable. The
 * subclass passes each view in through the constructor, already cast.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dreamlin.base.databinding.LoadingBinding;

public abstract class FragmentLoginBinding extends NoExpressionBinding {
  @NonNull
  public final LinearLayout llLoginRoot;

  @NonNull
  public final ImageView btnCompanyLogin;

  @NonNull
  public final TextView tvEnterGame;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final TextView tvNormalAccount;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llProTrigger;

  @NonNull
  public final TextView ivPrivacyHelp;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final LinearLayout llTourist;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final LinearLayout llHint;

  /**
   * A binding of an included layout rather than a view; the subclass passes null when the include
   * is absent.
   */
  @NonNull
  public final LoadingBinding loading;

  /**
   * Parameters are in alphabetical order of field name, unlike the field declarations above, and
   * each one is stored exactly as given.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCompanyLogin, CheckBox cbPrivacy, TextView ivPrivacyHelp,
      LinearLayout llCustomerService, LinearLayout llHint, LinearLayout llLoginRoot,
      LinearLayout llProTrigger, LinearLayout llTourist, LoadingBinding loading, TextView tvEnterGame,
      TextView tvLogin, TextView tvNormalAccount, TextView tvPre) {
    // The observed-field count goes up unchanged; the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompanyLogin = btnCompanyLogin;
    this.cbPrivacy = cbPrivacy;
    this.ivPrivacyHelp = ivPrivacyHelp;
    this.llCustomerService = llCustomerService;
    this.llHint = llHint;
    this.llLoginRoot = llLoginRoot;
    this.llProTrigger = llProTrigger;
    this.llTourist = llTourist;
    this.loading = loading;
    this.tvEnterGame = tvEnterGame;
    this.tvLogin = tvLogin;
    this.tvNormalAccount = tvNormalAccount;
    this.tvPre = tvPre;
  }
}
