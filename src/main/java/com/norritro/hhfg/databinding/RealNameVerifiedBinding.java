/*
 * Abstract binding on top of NoExpressionBinding that holds an id input, a name input and a title
 * text. The constructor assigns them in that order, and nothing else is added.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class RealNameVerifiedBinding extends NoExpressionBinding {
    @NonNull
    public final EditText idInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView titleText;

    public RealNameVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText idInput,
            EditText nameInput,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idInput = idInput;
        this.nameInput = nameInput;
        this.titleText = titleText;
    }
}
