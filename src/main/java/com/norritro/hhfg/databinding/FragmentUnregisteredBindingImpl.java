/*
 * Concrete binding that finds the title bar include and two text views by id and passes them to
 * the base class, with no observed fields.
 */
package com.norritro.hhfg.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentUnregisteredBindingImpl extends FragmentUnregisteredBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow this table: the title bar is slot 1, sureACTION is slot 2 and tv_content is
        // slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norritro.hhfg.R.id.title_bar, 1);
        sViewsWithIds.put(com.norritro.hhfg.R.id.sureACTION, 2);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_content, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentUnregisteredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0 and the three mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUnregisteredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 2 comes first; the title bar is
        // wrapped with IncludeTitleBarBinding.bind only when its view was found.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (bindings[1] != null) ? IncludeTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
