/*
 * Abstract binding that adds two text view fields, a subtitle and a main text, to
 * NoExpressionBinding. Both are set once by the constructor, in that argument order.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class RealNameTipsBinding extends NoExpressionBinding {
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textView;

    public RealNameTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView subtitleText,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.textView = textView;
    }
}
