/*
 * Abstract binding holding two text views and an included title bar binding, each stored as the
 * subclass passes it.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binding of fragment_unregistered: the title bar, the notice and the confirm button. */
public abstract class FragmentUnregisteredBinding extends NoExpressionBinding {
  @NonNull
  public final TextView sureACTION;

  /**
   * A binding of the included title bar rather than a view; null is passed when the include is
   * missing.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvContent;

  protected FragmentUnregisteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sureACTION, IncludeTitleBarBinding titleBar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sureACTION = sureACTION;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }
}
