/*
 * Base binding for the fill-in-code screen. It holds the code input, the submit text and the
 * included title bar's own binding, each set once through the protected constructor that the
 * generated subclass calls.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class FragmentFillcodeBinding extends NoExpressionBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSubmit;

  protected FragmentFillcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, IncludeTitleBarBinding titleBar, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }
}
