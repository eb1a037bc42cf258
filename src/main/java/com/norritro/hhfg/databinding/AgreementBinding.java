/*
 * Abstract data-binding base for the agreement dialog layout; it receives the close icon, the main
 * view and three text views from its subclass but stores none of them.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AgreementBinding extends ViewDataBinding {

    public AgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, View main, TextView tvButton, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
