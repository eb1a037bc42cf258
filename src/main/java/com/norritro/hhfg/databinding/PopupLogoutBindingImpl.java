/*
 * Concrete binding whose setVariable stores nothing. The short constructor gathers six views
 * through mapBindings, and the long one casts them, binds the included module and keeps the root
 * as mboundView0. The only state is one dirty flag: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it without touching any view.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.widget.textview.UiTextView;

public class PopupLogoutBindingImpl extends PopupLogoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding index
    static {
        // These ids fill indices 1 to 5 and index 0 is the root, so the array has six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363578, 1);
        sViewsWithIds.put(2131363986, 2);
        sViewsWithIds.put(2131364329, 3);
        sViewsWithIds.put(2131362007, 4);
        sViewsWithIds.put(2131362044, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public PopupLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PopupLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is an included layout: if mapBindings found it,
        // IncludePopModuleSmallBinding.bind wraps it; otherwise includeModuleSmall receives null.
        super(bindingComponent, root, 0
            , (UiTextView) bindings[4]
            , (UiTextView) bindings[5]
            , (bindings[1] != null) ? IncludePopModuleSmallBinding.bind((View) bindings[1]) : null
            , (Space) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
