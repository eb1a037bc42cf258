/*
 * Binds the upgrade layout to UpgradeBinding. The static table maps five view ids to slots 1–5,
 * and mapBindings fills a six-slot array with the root at slot 0. The private constructor casts
 * each slot and passes the views to the base class in slot order. The root is kept as mboundView0
 * and tagged with this binding, and invalidateAll from NoExpressionBinding requests the first
 * rebind.
 */
package com.norritro.hhfg.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UpgradeBindingImpl extends UpgradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norritro.hhfg.R.id.back_image, 1);
        sViewsWithIds.put(com.norritro.hhfg.R.id.close_image, 2);
        sViewsWithIds.put(com.norritro.hhfg.R.id.message_text, 3);
        sViewsWithIds.put(com.norritro.hhfg.R.id.progress_bar, 4);
        sViewsWithIds.put(com.norritro.hhfg.R.id.title_text, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public UpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
