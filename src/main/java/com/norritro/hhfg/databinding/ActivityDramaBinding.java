/*
 * Abstract data-binding base for the drama activity layout; it forwards setup to ViewDataBinding
 * and keeps no reference to the content FrameLayout it is given.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDramaBinding extends ViewDataBinding {

    public ActivityDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
