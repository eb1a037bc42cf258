/*
 * Abstract data-binding base for the drama group fragment layout; it forwards setup to
 * ViewDataBinding and keeps no reference to the content FrameLayout it receives.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDramaGroupBinding extends ViewDataBinding {

    public FragmentDramaGroupBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
