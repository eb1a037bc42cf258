/*
 * Binds the about screen's views for data binding without expressions. A static table maps seven
 * view ids to slots 1 to 7 of an eight-slot array, and slot 0 holds the root ConstraintLayout. The
 * public constructor walks the root once through mapBindings to fill that array. The private
 * constructor then hands the slots to the parent binding in the order it declares its fields, and
 * binds the included layout in slot 1 as its own binding when that view is present.
 */
package com.norritro.hhfg.databinding;

import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norritro.hhfg.R.id.included, 1);
        sViewsWithIds.put(com.norritro.hhfg.R.id.icon_image, 2);
        sViewsWithIds.put(com.norritro.hhfg.R.id.item_top1, 3);
        sViewsWithIds.put(com.norritro.hhfg.R.id.space, 4);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_copyright, 5);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_git_type, 6);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_version, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, the root plus the seven ids in the table, so a new id there needs
        // this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (bindings[1] != null) ? IncludePopModuleBinding.bind((View) bindings[1]) : null
            , (View) bindings[3]
            , (Space) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // The root's tag is cleared, setRootTag stores this binding on the root so it can be
        // looked up from the view later, and invalidateAll schedules a first binding pass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
