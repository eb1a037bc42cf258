/*
 * Declares no view fields, so only the root and the local field count reach NoExpressionBinding.
 */
package com.norritro.hhfg.databinding;

import android.view.View;

public abstract class FragmentFriends2Binding extends NoExpressionBinding {

  protected FragmentFriends2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
