/*
 * Abstract binding for the about screen, built on NoExpressionBinding. It keeps four of the views
 * passed to its constructor as public final fields and drops the rest.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class FragmentAboutBinding extends NoExpressionBinding {
    @NonNull
    public final IncludePopModuleBinding popModuleBinding;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Fields are filled from renamed parameters: included becomes popModuleBinding, itemTop1
     * becomes separatorView, tvCopyright becomes subtitleText and tvVersion becomes titleText.
     * iconImage, space and tvGitType are not kept.
     */
    public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, IncludePopModuleBinding included, View itemTop1, Space space,
            TextView tvCopyright, TextView tvGitType, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popModuleBinding = included;
        this.separatorView = itemTop1;
        this.subtitleText = tvCopyright;
        this.titleText = tvVersion;
    }
}
