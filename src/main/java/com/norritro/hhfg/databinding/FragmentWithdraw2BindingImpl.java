/*
 * Binds a layout in which only the root view is tracked. mapBindings fills a one-slot array with
 * the root, which the second constructor keeps as rootLayout, and the root is then tagged with
 * this binding and a first rebind is requested.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentWithdraw2BindingImpl extends FragmentWithdraw2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentWithdraw2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so no child views are collected and slot 0 holds the root; the
        // cast below throws ClassCastException if that root is not a ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FragmentWithdraw2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then stores this binding under the
        // library's keyed tag so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Inherited from NoExpressionBinding: it sets the dirty flag and requests a rebind, whose
        // executeBindings only clears the flag again.
        invalidateAll();
    }
}
