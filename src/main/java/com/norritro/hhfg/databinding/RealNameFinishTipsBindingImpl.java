/*
 * Binds a layout with one tracked child. The textView id maps to slot 1, mapBindings fills a
 * two-slot array with the root at slot 0, and the constructor passes slot 1 to the base class as
 * textView. The root is then kept as rootLayout, tagged with this binding, and scheduled for a
 * first rebind.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.R;

public class RealNameFinishTipsBindingImpl extends RealNameFinishTipsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public RealNameFinishTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RealNameFinishTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Inherited from NoExpressionBinding: it sets the dirty flag, so hasPendingBindings is
        // true until the rebind clears it.
        invalidateAll();
    }
}
