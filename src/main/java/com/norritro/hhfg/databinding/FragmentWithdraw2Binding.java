/*
 * Abstract base that adds no views or variables and passes its constructor arguments straight to
 * NoExpressionBinding.
 */
package com.norritro.hhfg.databinding;

import android.view.View;


public abstract class FragmentWithdraw2Binding extends NoExpressionBinding {
    public FragmentWithdraw2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
