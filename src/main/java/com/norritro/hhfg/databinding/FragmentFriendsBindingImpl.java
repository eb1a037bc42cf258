/*
 * Fills the friends-list binding and accepts its single variable. The id table gives five views
 * slots 1 to 5 after the root in slot 0. The private constructor passes them to the parent in its
 * field order, which is the reverse of slot order, and binds the title-bar include in slot 1 as
 * its own binding. setVariable routes variable id 1 to setViewModel and reports false for any
 * other id.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.R;

public class FragmentFriendsBindingImpl extends FragmentFriendsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.text_subtitle, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_friends, 4);
        sViewsWithIds.put(R.id.layout_empty, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (bindings[1] != null) ? com.norritro.hhfg.databinding.IncludeTitleBarBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding knows, and an id-1 value that is not a
        // FriendsViewModel fails the cast. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the value was not applied.
        if (1 == variableId) {
            setViewModel((com.norritro.hhfg.business.invite.FriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norritro.hhfg.business.invite.FriendsViewModel ViewModel) {
        // Only the field is stored: no notification or binding pass is requested here, and a null
        // model is stored as well.
        this.mViewModel = ViewModel;
    }
}
