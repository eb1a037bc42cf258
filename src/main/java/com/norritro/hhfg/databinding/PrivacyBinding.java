/*
 * Abstract base on NoExpressionBinding whose constructor accepts seven views but stores none,
 * passing only the binding component, root and local field count to the superclass.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PrivacyBinding extends NoExpressionBinding {
  public PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, ImageView imageClose, View line, TextView textClose,
      TextView textContent, TextView textPrivacy, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
