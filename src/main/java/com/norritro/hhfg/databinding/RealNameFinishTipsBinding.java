/*
 * Abstract binding that adds one text view field to NoExpressionBinding, set once by the
 * constructor; invalidation, rebinding and setVariable come from that base.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class RealNameFinishTipsBinding extends NoExpressionBinding {
    @NonNull
    public final TextView textView;

    public RealNameFinishTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
